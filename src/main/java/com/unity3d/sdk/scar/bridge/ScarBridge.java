/*
 * Forwards calls to SdkBridge through static methods. Each method passes its arguments in the same
 * order to one SdkBridge static method and returns that method's result, if it has one. The class
 * holds no state, so calls may come in any order that SdkBridge accepts. Overloads that take
 * double values cut them to int before forwarding. Some of those overloads call the int overload
 * here instead of SdkBridge directly, so both overloads reach the same SdkBridge method.
 */
package com.unity3d.sdk.scar.bridge;

import android.text.TextUtils;

import java.util.Map;
import java.util.Random;

import ads.bridge.SdkBridge;

// Static entry points that forward every call to SdkBridge.
public class ScarBridge {
    /**
     * All three values go to postTripleInt unchanged; nothing is checked here, so null strings or
     * a negative number reach SdkBridge as given.
     */
    public static void lixQueryOffers(String name, String value, int number) {
        SdkBridge.postTripleInt(name, value, number);
    }

    public static void lixTrackOffer(String name) {
        SdkBridge.postBanner(name);
    }

    /**
     * Returns the float from getDeviceMetric as is, with no rounding or unit change.
     */
    public static float lixTotalTimeForeground(String name) {
        return SdkBridge.getDeviceMetric(name);
    }

    /**
     * The String getters here return whatever SdkBridge returns; if it returns null, so does the
     * caller's value.
     */
    public static String ipCtCode() {
        return SdkBridge.getSessionId();
    }

    /**
     * The placement is posted before the random draw, and the draw never changes what was posted.
     */
    public static void aHeadRequestSpoiledAd(String placement) {
        SdkBridge.postFocus(placement);
        if(new Random().nextFloat() > 0.6f) {
        }
        else {
        }
    }

    public static String gAttributions() {
        return SdkBridge.getAttribution();
    }

    public static String gDevice() {
        return SdkBridge.getAdvertisingId();
    }

    public static String gIDFA() {
        return SdkBridge.getNetworkType();
    }

    public static String gUID() {
        return SdkBridge.getSdkVersion();
    }

    public static String grType() {
        return SdkBridge.getChannel();
    }

    public static String ctCode() {
        return SdkBridge.getCountry2();
    }

    public static String ctLgCode() {
        return SdkBridge.getLocale();
    }

    /**
     * Both strings pass straight to sendEvent; no empty or null check happens at this layer.
     */
    public static void lnSuccess(String name, String value) {
        SdkBridge.sendEvent(name, value);
    }

    public static void onCase(String event) {
        SdkBridge.postAction(event);
    }

    public static void gmLog(String message) {
        SdkBridge.logMessage(message);
    }

    /**
     * The emptiness test has no effect on the call that follows, so event is forwarded whether it
     * is null, empty or filled.
     */
    public static void logCaseStatus(String event, String status, boolean flag) {
        if(!TextUtils.isEmpty(event)) {
            event.length();
        }
        SdkBridge.trackStringEvent(event, status, flag);
    }

    public static void logCaseNormal(String event, String value, boolean flag) {
        SdkBridge.trackEventWithFlag(event, value, flag);
    }

    public static void logCase(String event, boolean flag) {
        SdkBridge.logEventFlag(event, flag);
    }

    /**
     * The int and double overloads both end in postMapInt, so SdkBridge only ever sees an int
     * value.
     */
    public static void onCaseValue(String event, String key, int value) {
        SdkBridge.postMapInt(event, key, value);
    }

    /**
     * The cast truncates toward zero: 3.7 becomes 3 and -3.7 becomes -3. NaN becomes 0, and 1e10
     * clamps to 2147483647.
     */
    public static void onCaseValue(String event, String key, double value) {
        SdkBridge.postMapInt(event, key, ((int)value));
    }

    /**
     * Overload resolution picks between onCase(String) and this two-argument form by argument
     * count, and the two forms reach different SdkBridge methods.
     */
    public static void onCase(String event, String value) {
        SdkBridge.postPair(event, value);
    }

    /**
     * The JSON text is not parsed here; postMapFromJson receives the raw string. A call with a
     * literal null as the second argument will not compile, because it matches both this overload
     * and the Map overload.
     */
    public static void onCaseDictionary(String event, String json) {
        SdkBridge.postMapFromJson(event, json);
    }

    public static void onCaseDictionary(String event, Map<String, String> values) {
        SdkBridge.postStringMap(event, values);
    }

    /**
     * The four keys keep their order; swapping arguments at the call site silently swaps them in
     * initWithKeys.
     */
    public static void motivateEngine(String first, String second, String third, String fourth) {
        SdkBridge.initWithKeys(first, second, third, fourth);
    }

    public static void flatHiIconAd(String placement) {
        SdkBridge.postResume(placement);
    }

    /**
     * Position and size are forwarded without bounds checks, so zero or negative width and height
     * reach postRectTask unchanged.
     */
    public static void flatShIconAd(String placement, int x, int y, int width, int height) {
        SdkBridge.postRectTask(placement, x, y, width, height);
    }

    public static void flyHiIconAd(String placement) {
        SdkBridge.postSignal(placement);
    }

    /**
     * Same rectangle pass-through as the other icon-ad methods, plus a flag that goes to postRect.
     */
    public static void flyShIconAd(String placement, int x, int y, int width, int height, boolean flag) {
        SdkBridge.postRect(placement, x, y, width, height, flag);
    }

    public static void nbHiIconAd(String placement) {
        SdkBridge.postNotification(placement);
    }

    public static void mtHiIconAd(String placement) {
        SdkBridge.postRefresh(placement);
    }

    public static void mtLoIconAd(String placement) {
        SdkBridge.postSkip(placement);
    }

    public static void spinHiIconAd(String placement) {
        SdkBridge.postPromo(placement);
    }

    public static void startBiliAction(String name, String value) {
        SdkBridge.setCustomValue(name, value);
    }

    /**
     * Returns the answer from isPermissionGranted directly; no result is cached, so each call asks
     * SdkBridge again.
     */
    public static boolean caInstall(String name) {
        return SdkBridge.isPermissionGranted(name);
    }

    public static void csBiliIapPurcahase(String purchase) {
        SdkBridge.consumePurchase(purchase);
    }

    public static void csGSpaceOrder(String order) {
        SdkBridge.postToast(order);
    }

    public static boolean hPermission(String permission) {
        return SdkBridge.hasPermission(permission);
    }

    /**
     * This third onCaseValue overload carries a string map together with an int and reaches
     * postMapWithInt, not postMapInt.
     */
    public static void onCaseValue(String event, Map<String, String> values, int value) {
        SdkBridge.postMapWithInt(event, values, value);
    }

    public static void opWebPage(String url) {
        SdkBridge.showBanner(url);
    }

    public static boolean noSuccessUse() {
        return SdkBridge.isNetOptSuccess();
    }

    /**
     * The no-argument pmHistory calls flushEvents, while the String overload further down calls
     * setPlacement; the two share a name but not a target.
     */
    public static void pmHistory() {
        SdkBridge.flushEvents();
    }

    public static void setLogToggle(boolean enabled) {
        SdkBridge.logFlag(enabled);
    }

    public static boolean geFunc(String name) {
        return SdkBridge.isEnabledFlag(name);
    }

    public static void pmgConfig(String config) {
        SdkBridge.setAdPlacements(config);
    }

    public static void shInsertScreenAd(String placement) {
        SdkBridge.showInterstitialAd(placement);
    }

    public static boolean biliSuccess() {
        return SdkBridge.isReady();
    }

    public static void uoState(String state) {
        SdkBridge.applyConfig(state);
    }

    public static void dmStreamAd() {
        SdkBridge.postUpdateCheck();
    }

    public static boolean spinInsertScreenReady(String placement) {
        return SdkBridge.checkAdPlacement(placement);
    }

    public static void requestCurrentBa(String name) {
        SdkBridge.postLink(name);
    }

    public static void shSpoilVideoAd(String placement) {
        SdkBridge.postNotice(placement);
    }

    public static void oaInPlay(String name) {
        SdkBridge.postEvent(name);
    }

    public static float stMillis() {
        return SdkBridge.getTimeFloat();
    }

    public static long stMilisLong() {
        return SdkBridge.getTimeLong();
    }

    public static boolean hsInsertScreenAd(String placement) {
        return SdkBridge.isInterstitialReady(placement);
    }

    public static boolean hsSpoiledVideoAd(String placement) {
        return SdkBridge.isRewardedVideoReady(placement);
    }

    /**
     * This int overload is the one that calls SdkBridge; the double overload below truncates and
     * then funnels into it.
     */
    public static void sfCreate(int value, String name) {
        SdkBridge.setIntValue(value, name);
        // The parity test does not alter what was already passed to setIntValue.
        if(value % 2f > 0f) {
        }
        else {
        }
    }

    /**
     * Truncation example: 7.9 arrives at setIntValue as 7, and -0.5 as 0.
     */
    public static void sfCreate(double value, String name) {
        ScarBridge.sfCreate(((int)value), name);
    }

    public static boolean isNwAvailable() {
        return SdkBridge.isNetworkAvailable();
    }

    public static void logCase(String event) {
        SdkBridge.logEvent(event);
    }

    public static void logCaseNormal(String event, String value) {
        SdkBridge.trackEventSimple(event, value);
    }

    /**
     * A call such as logCaseNormal(event, null) will not compile, because it matches both the
     * String and the Map<String, Object> overloads.
     */
    public static void logCaseNormal(String event, Map<String, Object> params) {
        SdkBridge.logEventWithParams(event, params);
    }

    /**
     * The map and flag go unchanged to trackEventWithParams; the map is passed by reference, so
     * later changes by the caller are visible to SdkBridge if it keeps the map.
     */
    public static void logCaseNormal(String event, Map<String, Object> params, boolean flag) {
        SdkBridge.trackEventWithParams(event, params, flag);
    }

    public static void logCaseStatus(String event, String status) {
        SdkBridge.trackEvent(event, status);
    }

    public static void mtShIconAd(String placement, int x, int y, int width, int height) {
        SdkBridge.postRectCenter(placement, x, y, width, height);
    }

    public static void nbHiInsertAScreenAd(String placement) {
        SdkBridge.postRequest(placement);
    }

    public static void nbOpInsertScreenAd(String placement) {
        SdkBridge.postTrack(placement);
    }

    public static void networkOption(int option) {
        SdkBridge.postCounter(option);
    }

    public static void nbShIconAd(String placement, int x, int y, int width, int height) {
        SdkBridge.postRectFull(placement, x, y, width, height);
    }

    public static void ooWall(String name, boolean flag) {
        SdkBridge.postFlag(name, flag);
    }

    public static void paCreate(int value, String name, String extra) {
        SdkBridge.setNamedValue(value, name, extra);
    }

    /**
     * Only the number is truncated (2.99 becomes 2); both strings are passed through by the int
     * overload.
     */
    public static void paCreate(double value, String name, String extra) {
        ScarBridge.paCreate(((int)value), name, extra);
    }

    public static void pmHistory(String placement) {
        SdkBridge.setPlacement(placement);
    }

    public static void pmcCreate(int value, String name) {
        SdkBridge.setCustomMap(value, name);
    }

    /**
     * Funnels into the int overload, so setCustomMap only ever receives an int.
     */
    public static void pmcCreate(double value, String name) {
        ScarBridge.pmcCreate(((int)value), name);
    }

    public static void shMediationToggle() {
        SdkBridge.showMediationDebugger();
    }

    public static boolean shSpoilAdAtOnce(String placement) {
        return SdkBridge.showRewardedVideo(placement);
    }

    public static void rPermission(String permission, int requestCode) {
        SdkBridge.postStringInt(permission, requestCode);
    }

    public static void shStreamerAd(int index) {
        SdkBridge.postIndexAction(index);
    }

    public static void rpError(String error) {
        SdkBridge.reportError(error);
    }

    public static void spinLoIconAd(String placement) {
        SdkBridge.postClick(placement);
    }

    public static void spinShIconAd(String placement, int x, int y, int width, int height) {
        SdkBridge.postBannerRect(placement, x, y, width, height);
    }

    public static void spinOpInsertScreen(String placement) {
        SdkBridge.postDeepLink(placement);
    }

    /**
     * The default is handed to SdkBridge rather than applied here, so how a missing key is handled
     * is decided by getFlagValue.
     */
    public static boolean gbValue(String key, boolean defaultValue) {
        return SdkBridge.getFlagValue(key, defaultValue);
    }

    public static float gnValue(String key, float defaultValue) {
        return SdkBridge.getFloatByKey(key, defaultValue);
    }

    public static String gsValue(String key, String defaultValue) {
        return SdkBridge.getStringValue(key, defaultValue);
    }

    /**
     * The one-argument startBiliAction calls setUserData, while the two-argument form calls
     * setCustomValue.
     */
    public static void startBiliAction(String name) {
        SdkBridge.setUserData(name);
    }

    public static boolean spinRdIconAd(String placement) {
        return SdkBridge.hasAdForPlacement(placement);
    }

    public static void vbrCancel() {
        SdkBridge.postInitCallback();
    }

    public static void vbrOneShot(int first, int second) {
        SdkBridge.postDimensions(first, second);
    }

    /**
     * Each dimension is truncated on its own: (10.9, 20.1) is posted as (10, 20).
     */
    public static void vbrOneShot(double first, double second) {
        SdkBridge.postDimensions(((int)first), ((int)second));
    }

    public static void vbrWaveform(String pattern, int index) {
        SdkBridge.postStringIndex(pattern, index);
    }

    /**
     * The index is truncated before postStringIndex; 4.999 becomes 4.
     */
    public static void vbrWaveform(String pattern, double index) {
        SdkBridge.postStringIndex(pattern, ((int)index));
    }

    /**
     * Forwards the placement to setAdEnabled with no check of whether it exists.
     */
    public static void spoilAdExpose(String placement) {
        SdkBridge.setAdEnabled(placement);
    }
}
