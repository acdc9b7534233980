package ads.bridge;

import network.StringCodec;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import ads.bridge.AdsManager;
import analytics.AdjustTracker;
import app.device.Tracker;
import app.launcher.CoreManager;
import com.java.game.DeviceInfo;
import com.unity3d.sdk.core.SdkConfig;
import app.sysinfo.AppStateChecker;
import app.sysinfo.AppUtils;
import com.unity3d.sdk.core.netopt.netopt.NetOptCtrl;
import ads.CrashReporter;
import app.sdk.MediationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static entry points that forward game calls to the SDK.
 */
public class SdkBridge {
    static String TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");

    /**
     * Logs the debug flag.
     *
     * @param isDebug
     */
    public static void logFlag(boolean isDebug) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + isDebug);
    }

    /**
     * Checks if the interstitial is ready.
     *
     * @param placementId
     */
    public static boolean isInterstitialReady(String placementId) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        return AdsManager.getInstance().isInterstitialReady(placementId);
    }

    /**
     * Gets the channel.
     *
     * @return the channel
     */
    public static String getChannel() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        String source = AdjustTracker.resolveSource();
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + source);
        return source;
    }


    /**
     * Send timestamp.
     *
     * @param callback the callback
     */
    public static void sendTimestamp(Object callback) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        long timestamp = CoreManager.getInstance().getTimeOffset();
        ExportJavaFunction.CallBackToJS(callback, StringCodec.StringDecoder.decode(new byte[]{}, ""), timestamp);
    }

    /**
     * Send country.
     *
     * @param callback the callback
     */
    public static void sendCountry(Object callback) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        String country = getCountry2();
        ExportJavaFunction.CallBackToJS(callback, StringCodec.StringDecoder.decode(new byte[]{}, ""), country);
    }

    /**
     * Show rewarded video. show video and set On Off
     *
     * @param placement the placement
     * @return the boolean
     */
    public static boolean showRewardedVideo(String placement) {
        AdsManager.getInstance().setAdOnOff(placement);
        boolean result;
        if (AdsManager.getInstance().hasRewardedVideo(placement)) {
            com.unity3d.sdk.core.AppState.getHandler().post(new ShowRewardedVideoTask(placement));
            result = true;
        } else {
            result = false;
        }
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + result);
        return result;
    }

    /**
     * Send session.
     *
     * @param callback the callback
     */
    public static void sendSession(Object callback) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        String session = CoreManager.getInstance().getSessionId();
        ExportJavaFunction.CallBackToJS(callback, StringCodec.StringDecoder.decode(new byte[]{}, ""), session);
    }

    /**
     * Send locale.
     *
     * @param callback the callback
     */
    public static void sendLocale(Object callback) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        String locale = getLocale();
        ExportJavaFunction.CallBackToJS(callback, StringCodec.StringDecoder.decode(new byte[]{}, ""), locale);
    }

    /**
     * Send network state.
     *
     * @param callback the callback
     */
    public static void sendNetworkState(Object callback) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        boolean bNetAvailable = AppStateChecker.isNetworkAvailable(com.unity3d.sdk.core.AppState.getContext());
        ExportJavaFunction.CallBackToJS(callback, StringCodec.StringDecoder.decode(new byte[]{}, ""), bNetAvailable);
    }

    /**
     * Checks if the SDK is ready.
     *
     * @return
     */
    public static boolean isReady() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        boolean bReady = CoreManager.getInstance().isReady();
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + bReady);
        return bReady;
    }

    /**
     * Send ready state.
     *
     * @param callback the callback
     */
    public static void sendReadyState(Object callback) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        boolean bReady = CoreManager.getInstance().isReady();
        ExportJavaFunction.CallBackToJS(callback, StringCodec.StringDecoder.decode(new byte[]{}, ""), bReady);
    }

    /**
     * Show banner.
     *
     * @param name the name
     */
    public static void showBanner(String name) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + name);
        com.unity3d.sdk.core.AppState.getHandler().post(new OpenUrlTask(name));
    }


    /**
     * Apply config.
     *
     * @param config the config
     */
    public static void applyConfig(String config) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        CoreManager.getInstance().setUserAccount(config);
    }


    /**
     * Log message.
     *
     * @param string the msg
     */
    public static void logMessage(String string) {
        Log.v(TAG, string);
    }

    /**
     * Post event.
     *
     * @param event the event
     */
    public static void postEvent(String event) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.core.AppState.getHandler().post(new ReportTask(event));
    }

    /**
     * Post action.
     *
     * @param event the event
     */
    public static void postAction(String event) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.core.AppState.getHandler().post(new ReportTask(event));
    }

    /**
     * Post notice.
     *
     * @param event the event
     */
    public static void postNotice(String event) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.core.AppState.getHandler().post(new ShowRewardedVideoTask(event));
    }

    /**
     * Sets the ad placements.
     *
     * @param placements the new ad placements
     */
    public static void setAdPlacements(String placements) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        List<Integer> placementList = new ArrayList<Integer>();
        try {

            JSONObject jsonObj = new JSONObject(placements);
            JSONArray array = jsonObj.getJSONArray(StringCodec.StringDecoder.decode(new byte[]{80, 14, 13, 83, 105, 92, 87, 18}, ""));
            for (int i = 0; i < array.length(); i++) {
                Object index = array.get(i);
                placementList.add((Integer) index);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        CoreManager.getInstance().queryProductsByIds(placementList);
    }


    /**
     * Sets the user data.
     *
     * @param data the new user data
     */
    public static void setUserData(String data) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + data);
        CoreManager.getInstance().requestPurchase(data);
    }


    /**
     * Post track.
     *
     * @param name the name
     */
    public static void postTrack(String name) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + name);
        com.unity3d.sdk.core.AppState.getHandler().post(new SetRewardConfigTask(name));
    }

    /**
     * Gets foreground time float
     *
     * @param packageName the package name
     * @return the device metric
     */
    public static float getDeviceMetric(String packageName) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        if (!hasPermission(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return -1;
        }

        float val = AppUtils.getForegroundTime(packageName);
        Log.d(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + val);
        return val;
    }


    /**
     * Post request.
     *
     * @param payload the payload
     */
    public static void postRequest(String payload) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + payload);
        com.unity3d.sdk.core.AppState.getHandler().post(new SetPlacementTask(payload));
    }


    /**
     * Json track.
     *
     * @param name Report name
     * @param data Report data
     * @param immediate time stamp flag
     */
    public static void reportJson(final String name, final JSONObject data, final boolean immediate) {
        Tracker.trackObject(name, data, immediate);
    }

    /**
     * Post index action.
     *
     * @param index the index
     */
    public static void postIndexAction(int index) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.core.AppState.getHandler().post(new ShowBannerTask(index));
    }


    /**
     * Post signal.
     *
     * @param placement the placement
     */
    public static void postSignal(String placement) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + placement);
        com.unity3d.sdk.core.AppState.getHandler().post(new HideAdFlyIconTask(placement));
    }

    public static void trackEventWithParams(final String eventName, final Map<String, Object> values, final boolean timeStamp) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + eventName + StringCodec.StringDecoder.decode(new byte[]{}, "") + timeStamp);
        Tracker.trackMapEvent(eventName, values, timeStamp);
    }

    /**
     * Send counter.
     *
     * @param placement the placement
     */
    public static void postCounter(int placement) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + placement);
        com.unity3d.sdk.core.AppState.getHandler().post(new NetOptTask(placement));
    }


    /**
     * Post toast.
     *
     * @param placement the placement
     */
    public static void postToast(String placement) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + placement);
        com.unity3d.sdk.core.AppState.getHandler().post(new ConsumeGSpaceOrderTask(placement));
    }

    /**
     * Inits the SDK.
     *
     * @param appKey    the app key
     * @param channelId the channel id
     * @param cmsgId    the cmsg id
     * @param gameCode  the game code
     */
    public static void initWithKeys(String appKey, String channelId, String cmsgId, String gameCode) {
        AdsManager.getInstance().setGameId(gameCode);
        init();
    }

    /**
     * Sets the placement.
     *
     * @param placement the new placement
     */
    public static void setPlacement(String placement) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        CoreManager.getInstance().refreshOrders(placement);
    }

    /**
     * Track event.
     *
     * @param eventName the event name
     * @param values    the values
     */
    public static void trackStringEvent(String eventName, String values, boolean timeStamp) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + eventName + StringCodec.StringDecoder.decode(new byte[]{}, "") + values + StringCodec.StringDecoder.decode(new byte[]{}, "") + timeStamp);
        if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(eventName)) {
            return;
        }
        Tracker.trackLabel(eventName, values, timeStamp);
    }

    /**
     * Post focus.
     *
     * @param name the name
     */
    public static void postFocus(String name) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.core.AppState.getHandler().post(new TrackPlacementRequestTask(name));
    }


    /**
     * Log event with values.
     *
     * @param eventName the event name
     * @param values    the values
     */
    public static void logEventWithParams(String eventName, Map<String, Object> values) {
        trackEventWithParams(eventName, values, false);
    }

    /**
     * Post resume.
     *
     * @param name the name
     */
    public static void postResume(String name) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + name);
        com.unity3d.sdk.core.AppState.getHandler().post(new HideFlatAdsIconTask(name));
    }


    /**
     * Post event with values.
     *
     * @param eventName the event name
     * @param values    the values
     */
    public static void postStringMap(String eventName, Map<String, String> values) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        if (values != null) {
            com.unity3d.sdk.core.AppState.getHandler().post(new ReportEventTask(eventName, values));
        }
    }

    /**
     * 权限判定
     *
     * @param permissionName 需要检测的权限名称
     */
    public static boolean hasPermission(String permissionName) {
        boolean result;
        if (StringCodec.StringDecoder.decode(new byte[]{}, "").equalsIgnoreCase(permissionName)) {
            result = AppUtils.isOpAllowed();
        } else {
            result = AppUtils.hasPermission(com.unity3d.sdk.core.AppState.getContext(), permissionName);
        }
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + result);
        return result;
    }

    /**
     * Log event.
     *
     * @param event the event
     */
    public static void logEventFlag(String event, boolean timeStamp) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + event + StringCodec.StringDecoder.decode(new byte[]{}, "") + timeStamp);
        if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(event)) {
            return;
        }
        Tracker.trackIntEvent(event, 1, timeStamp);
    }

    /**
     * Checks if is rewarded video ready.
     *
     * @param placement the placement
     * @return true, if is rewarded video ready
     */
    public static boolean isRewardedVideoReady(String placement) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        boolean result = AdsManager.getInstance().hasRewardedVideo(placement);
        return result;
    }

    /**
     * Gets the attribution.
     *
     * @return the attribution
     */
    public static String getAttribution() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        return AdjustTracker.getAttribution();
    }

    /**
     * Sets the int value.
     *
     * @param slot the slot
     * @param value    the value
     */
    public static void setIntValue(int slot, String value) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + slot);
        try {
            CoreManager.getInstance().reportOrderStatus(slot, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Post deep link.
     *
     * @param placement the placement
     */
    public static void postDeepLink(String placement) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + placement);
        com.unity3d.sdk.core.AppState.getHandler().post(new ShowOkSpinInteractiveTask(placement));
    }

    /**
     * Checks if the given key is enabled.
     *
     * @return
     */
    public static boolean isEnabledFlag(String key) {
        return CoreManager.getInstance().isConfigSet(key);
    }

    /**
     * Inits the SDK.
     */
    public static void init() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        AdsManager.getInstance().debugEnabled = true;
        com.unity3d.sdk.core.AppState.getHandler().postDelayed(new StartupTask(), 10);
    }

    /**
     * Post link.
     *
     * @param name the name
     */
    public static void postLink(String name) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.core.AppState.getHandler().post(new FinishOfferLoadingTask(name));
    }

    /**
     * Post refresh.
     *
     * @param name the name
     */
    public static void postRefresh(String name) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.core.AppState.getHandler().post(new HideMediationIconTask(name));
    }

    /**
     * Post skip.
     *
     * @param name the name
     */
    public static void postSkip(String name) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.core.AppState.getHandler().post(new LoadMediationIconTask(name));
    }

    /**
     * Log event.
     *
     * @param event the event
     */
    public static void logEvent(String event) {
        logEventFlag(event, false);
    }

    /**
     * Post promo.
     *
     * @param placement the placement
     */
    public static void postPromo(String placement) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + placement);
        com.unity3d.sdk.core.AppState.getHandler().post(new HideOkSpinIconTask(placement));
    }

    /**
     * Whether net optimization succeeded.
     */
    public static boolean isNetOptSuccess() {
        boolean isSuccess = false;
        if (SdkConfig.isModeValueEnabled())
            isSuccess = NetOptCtrl.getInstance().isSuccessUsed();
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + isSuccess);
        return isSuccess;
    }


    /**
     * Checks if is on and have ad.
     *
     * @param placement the placement
     * @return true, if is on and have ad
     */
    public static boolean hasAdForPlacement(String placement) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + placement);

        boolean result = AdsManager.getInstance().hasAdForPlacement(placement);
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + result);
        return result;
    }

    /**
     * Gets the network type.
     *
     * @return the network type
     */
    public static String getNetworkType() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        return AppStateChecker.getNetworkType();
    }


    /**
     * Sets the custom value.
     *
     * @param key   the key
     * @param value the value
     */
    public static void setCustomValue(String key, String value) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + key + StringCodec.StringDecoder.decode(new byte[]{}, "") + value);
        CoreManager.getInstance().requestPurchase(key, value);
    }

    /**
     * Checks the ad placement.
     *
     * @param placement
     * @return
     */
    public static boolean checkAdPlacement(String placement) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + placement);
        return AdsManager.getInstance().checkAdPlacement(placement);
    }

    /**
     * Gets the locale.
     *
     * @return the locale
     */
    public static String getLocale() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        Configuration cfg = com.unity3d.sdk.core.AppState.getContext().getResources().getConfiguration();
        String locale = cfg.locale.toString();
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + locale);
        if (!TextUtils.isEmpty(locale)) {
            locale = locale.replace(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""));
            String[] values = locale.split(StringCodec.StringDecoder.decode(new byte[]{}, ""));
            if (values.length > 2) {
                locale = values[0] + StringCodec.StringDecoder.decode(new byte[]{}, "") + values[1];
            }
        }

        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + locale);
        return locale;
    }

    /**
     * Track event.
     *
     * @param eventName the event name
     * @param values    the values
     */
    public static void trackEvent(String eventName, String values) {
        trackStringEvent(eventName, values, false);
    }

    /**
     * Post click.
     *
     * @param name the name
     */
    public static void postClick(String name) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + name);
        com.unity3d.sdk.core.AppState.getHandler().post(new LoadOkSpinIconTask(name));
    }

    /**
     * 获取时间戳_float
     * Gets the time float.
     *
     * @return the time float
     */
    public static float getTimeFloat() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        return CoreManager.getInstance().getTimeOffset();
    }

    /**
     * Show rewarded video, with callback
     *
     * @param callback  the callback
     * @param placement the placement
     */
    public static void callbackShowRewarded(Object callback, String placement) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        AdsManager.getInstance().setAdOnOff(placement);
        boolean result = AdsManager.getInstance().hasRewardedVideo(placement);
        ExportJavaFunction.CallBackToJS(callback, StringCodec.StringDecoder.decode(new byte[]{}, ""), result);
        if (result) {
            com.unity3d.sdk.core.AppState.getHandler().post(new LoadInterstitialAdTask(placement));
        }
    }

    /**
     * Post pair.
     *
     * @param placementId the placement id
     * @param callback    the callback
     */
    public static void postPair(String placementId, String callback) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.core.AppState.getHandler().post(new ReportWithExtraTask(placementId, callback));
    }

    /**
     * Forwards the placement to the ads manager.
     *
     * @param placementId
     */
    public static void setAdEnabled(String placementId) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        AdsManager.getInstance().setAdEnabled(placementId);
    }

    /**
     * Gets the session id.
     *
     * @return the session id
     */
    public static String getSessionId() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        String sessionId = CoreManager.getInstance().getSessionId();
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + sessionId);
        return sessionId;
    }


    /**
     * 是否存在视频Ads
     *
     * @param callback  the callback
     * @param placement the placement
     */
    public static void callbackHasRewardedVideo(Object callback, String placement) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        boolean result = AdsManager.getInstance().hasRewardedVideo(placement);
        ExportJavaFunction.CallBackToJS(callback, StringCodec.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * Post notification.
     *
     * @param name the name
     */
    public static void postNotification(String name) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + name);
        com.unity3d.sdk.core.AppState.getHandler().post(new SetAdConfigTask(name));
    }


    /**
     * Report error.
     *
     * @param data the data
     */
    public static void reportError(String data) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        CrashReporter.reportError(data);
    }


    /**
     * Flush events.
     */
    public static void flushEvents() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        CoreManager.getInstance().queryOrders();
    }

    /**
     * Post map with name.
     *
     * @param unityPayload the unity payload
     * @param jsonPayload  the json payload
     */
    public static void postMapFromJson(String unityPayload, String jsonPayload) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        Map<String, String> map = AppUtils.parseJsonToMap(jsonPayload);
        if (map != null) {
            com.unity3d.sdk.core.AppState.getHandler().post(new ReportWithMapTask(unityPayload, map));
        }
    }

    /**
     * Checks if is permission granted.
     *
     * @param name the name
     * @return true, if is permission granted
     */
    public static boolean isPermissionGranted(String name) {
        return com.java.game.AppUtils.isAvilible(name) == 1;
    }


    /**
     * Gets the country2.
     *
     * @return the country2
     */
    public static String getCountry2() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + country);
        return country;
    }

    /**
     * Show interstitial ad.
     *
     * @param callback the callback
     */
    public static void showInterstitialAd(String callback) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.core.AppState.getHandler().post(new ShowInterstitialAdTask(callback));
    }


    /**
     * Show mediation debugger.
     */
    public static void showMediationDebugger() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        try {
            MediationManager.showDebugger(AdsManager.getInstance().getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Send event.
     *
     * @param eventName the event name
     * @param payload   the payload
     */
    public static void sendEvent(String eventName, String payload) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        Tracker.trackAction(eventName, payload);
    }

    /**
     * Gets the time long.
     *
     * @return the time long
     */
    public static long getTimeLong() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        return CoreManager.getInstance().getTimeOffset();
    }

    /**
     * Track event.
     *
     * @param eventName the event name
     * @param values    the values
     */
    public static void trackEventSimple(String eventName, String values) {
        trackEventWithFlag(eventName, values, false);
    }

    /**
     * Gets the advertising id.
     *
     * @return the advertising id
     */
    public static String getAdvertisingId() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        return AppStateChecker.getAdvertisingId();
    }

    /**
     * Checks if is network available.
     *
     * @return true, if is network available
     */
    public static boolean isNetworkAvailable() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        return AppStateChecker.isNetworkAvailable(com.unity3d.sdk.core.AppState.getContext());
    }

    /**
     * Post dimensions.
     *
     * @param milliseconds  the milliseconds
     * @param amplitude the amplitude
     */
    public static void postDimensions(int milliseconds, int amplitude) {
        com.unity3d.sdk.core.AppState.getHandler().post(new VibrateTask(milliseconds, amplitude));
    }

    /**
     * Post update check.
     */
    public static void postUpdateCheck() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.core.AppState.getHandler().post(new DestroyBannersTask());
    }

    /**
     * Set the global configuration information
     *
     * @param json the json
     */
    public static void setConfigString(String json) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + json);
        CoreManager.getInstance().setUserAccount(json);
    }

    /**
     * Gets the sdk version.
     *
     * @return the sdk version
     */
    public static String getSdkVersion() {
        Log.d(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + DeviceInfo.getSdkVersion());
        return "" + DeviceInfo.getSdkVersion();
    }

    /**
     * Post banner.
     *
     * @param name the name
     */
    public static void postBanner(String name) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + name);
        com.unity3d.sdk.core.AppState.getHandler().post(new OpenPayUrlTask(name));
    }


    /**
     * Post init callback.
     */
    public static void postInitCallback() {
        com.unity3d.sdk.core.AppState.getHandler().post(new CancelVibrationTask());
    }

    /**
     * Post map with name.
     *
     * @param eventName the event name
     * @param properties the properties
     * @param mode           the mode
     */
    public static void postMapWithInt(String eventName, Map<String, String> properties, int mode) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        if (properties != null) {
            com.unity3d.sdk.core.AppState.getHandler().post(new ReportMapWithModeTask(eventName, properties, mode));
        }
    }

    /**
     * Post flag.
     *
     * @param placement the placement
     * @param loading       the loading flag
     */
    public static void postFlag(String placement, boolean loading) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.core.AppState.getHandler().post(new SetOfferLoadingTask(placement, loading));
    }


    /**
     * Post banner rect.
     *
     * @param name the name
     * @param x    the x
     * @param y    the y
     * @param x1   the x
     * @param y1   the y
     */
    public static void postBannerRect(String name, int x, int y, int x1, int y1) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + name);
        com.unity3d.sdk.core.AppState.getHandler().post(new ShowOkSpinIconAdTask(name, x, y, x1, y1));
    }

    /**
     * Track event with flag.
     *
     * @param eventName the event name
     * @param values    the values
     * @param timeStamp the time stamp
     */
    public static void trackEventWithFlag(String eventName, String values,
                                          boolean timeStamp) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + eventName + StringCodec.StringDecoder.decode(new byte[]{}, "") + timeStamp);
        if (TextUtils.isEmpty(values)) {
            Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        try {
            Tracker.trackJsonString(eventName, values, timeStamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the specified KEY when channel preference value
     *
     * @param key     the key
     * @param defaultValue the default
     * @return boolean
     */
    public static boolean getFlagValue(String key, boolean defaultValue) {
        return CoreManager.getInstance().getConfigBoolean(key, defaultValue);
    }

    /**
     * Checks if is interstitial ready.
     *
     * @param callback   the callback
     * @param actionType the action type
     */
    public static void callbackIsInterstitialReady(Object callback, String actionType) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        boolean result = AdsManager.getInstance().isInterstitialReady(actionType);
        ExportJavaFunction.CallBackToJS(callback, StringCodec.StringDecoder.decode(new byte[]{}, ""), result);
    }

    /**
     * Post rect.
     *
     * @param name the name
     * @param x    the x
     * @param y    the y
     * @param x1   the x
     * @param y1   the y
     * @param split       the split
     */

    public static void postRect(String name, int x, int y, int x1, int y1, boolean split) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + name);
        com.unity3d.sdk.core.AppState.getHandler().post(new ShowAdFlyIconAdTask(name, x, y, x1, y1, split));
    }


    /**
     * Post map with int.
     *
     * @param name    the name
     * @param content the content
     * @param value   the value
     */
    public static void postMapInt(String name, String content, int value) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        Map<String, String> map = AppUtils.parseJsonToMap(content);
        if (map == null) {
            map = new HashMap<String, String>();
        }

        postMapWithInt(name, map, value);
    }

    /**
     * Post map with name.
     *
     * @param permission  the permission
     * @param requestCode the request code
     */
    public static void postStringInt(String permission, int requestCode) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + permission);
        com.unity3d.sdk.core.AppState.getHandler().post(new RequestPermissionTask(permission, requestCode));
    }

    /**
     * Post map.
     *
     * @param level   the level
     * @param content the content
     */
    public static void setCustomMap(int level, String content) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + level);
        try {
            Map<String, String> map = AppUtils.parseJsonToMap(content);
            if (map != null && !map.isEmpty()) {
                CoreManager.getInstance().submitPayment(level, map);
            } else {
                Log.e(TAG, new StringBuilder().append(StringCodec.StringDecoder.decode(new byte[]{}, "")).append(content).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the string value.
     *
     * @param key  the key
     * @param defaultValue the default
     * @return String
     */
    public static String getStringValue(String key, String defaultValue) {
        return CoreManager.getInstance().getConfigString(key, defaultValue);
    }

    /**
     * Sets the named value.
     *
     * @param slot the slot
     * @param key  the key
     * @param value    the value
     */
    public static void setNamedValue(int slot, String key, String value) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + slot);
        try {
            CoreManager.getInstance().submitPaymentWithData(slot, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Post rect task.
     *
     * @param name the name
     * @param x    the x
     * @param y    the y
     * @param x1   the x
     * @param y1   the y
     */
    public static void postRectTask(String name, int x, int y, int x1, int y1) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + name);
        com.unity3d.sdk.core.AppState.getHandler().post(new ShowFlatIconAdTask(name, x, y, x1, y1));
    }

    /**
     * Post rect task.
     *
     * @param name the name
     * @param x    the x
     * @param y    the y
     * @param x1   the x
     * @param y1   the y
     */
    public static void postRectCenter(String name, int x, int y, int x1, int y1) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.core.AppState.getHandler().post(new ShowMediationIconTask(name, x, y, x1, y1));
    }

    /**
     * Post rect full.
     *
     * @param name the name
     * @param x    the x
     * @param y    the y
     * @param x1   the x
     * @param y1   the y
     */
    public static void postRectFull(String name, int x, int y, int x1, int y1) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + name);
        com.unity3d.sdk.core.AppState.getHandler().post(new ShowPopupBannerTask(name, x, y, x1, y1));
    }

    /**
     * Gets a float value by key.
     *
     * @return
     */
    public static float getFloatByKey(String key, float defaultValue) {
        return CoreManager.getInstance().getConfigFloat(key, defaultValue);
    }

    /**
     * Post string int.
     *
     * @param pattern  the pattern
     * @param repeat the repeat index
     */
    public static void postStringIndex(String pattern, int repeat) {
        com.unity3d.sdk.core.AppState.getHandler().post(new VibrateWaveformTask(pattern, repeat));
    }

    /**
     * Forwards an object value to the mediation manager.
     *
     * @param name        the name
     * @param key         the key
     * @param value the value
     */
    public static void sendObject(String name, String key, Object value) {
        MediationManager.reportAdRevenue(name, key, value);
    }

    /**
     * Post triple int.
     *
     * @param name  the name
     * @param key   the key
     * @param value the value
     */
    public static void postTripleInt(String name, String key, int value) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + name + StringCodec.StringDecoder.decode(new byte[]{}, "") + key);
        com.unity3d.sdk.core.AppState.getHandler().post(new RequestPaymentTask(name, key, value));
    }

    /**
     * Consumes a purchase.
     *
     * @param productId the product id
     */
    public static void consumePurchase(String productId) {
        CoreManager.getInstance().consumeProduct(productId);
    }

}
