/*
 * Holds process-wide static settings that other classes read: a log switch, a key string, endpoint
 * addresses, an analytics key and the event names for video, banner and interstitial ads. The
 * fields are package-private and mutable, so any class in the package can read or overwrite them.
 */
package com.java.game;

class AdConfig {
    /**
     * Defaults to false. DebugLog.debug checks it, and AppUtils.getSystemInfo reports it as isLog.
     */
    static boolean logEnabled;
    /**
     * Returned unchanged to the script side by Cocos.getSKey.
     */
    static String sKey = "";

    // 策略请求接口
    static String strategyUrl = "";
    // 统计上报接口
    static String reportUrl = "";
    // 获取版本配置接口
    static String versionConfigUrl = "";

    // 友盟key
    static String appKey = "YOUR_UMENG_APP_KEY";

    // 友盟统计事件
    static String videoApplyEvent = "video_apply";
    static String videoLoadEvent = "video_load";
    static String videoFailEvent = "video_fail";
    static String videoShowEvent = "video_show";
    static String videoClickEvent = "video_click";
    static String videoSucEvent = "video_suc";

    static String bannerApplyEvent = "banner_apply";
    static String bannerLoadEvent = "banner_load";
    static String bannerFailEvent = "banner_fail";
    static String bannerShowEvent = "banner_show";
    static String bannerClickEvent = "banner_click";

    static String interApplyEvent = "inter_apply";
    static String interLoadEvent = "inter_load";
    static String interFailEvent = "inter_fail";
    static String interShowEvent = "inter_show";
    static String interClickEvent = "inter_click";
}
