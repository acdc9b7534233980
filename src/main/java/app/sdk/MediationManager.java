/*
 * Static facade that keeps a map of ad unit ids, hands those ids to the rewarded, interstitial,
 * banner and app-open managers, and starts the AppLovin SDK. Startup runs init or initWithFlag
 * first, which store the map and call initSdks, then startSdk once an activity exists.
 * applySettings later re-reads the stored map and pushes the ids again, so it does nothing until
 * one of the two init methods has set it. All state lives in static fields shared by every caller,
 * with no synchronization. Activity lifecycle calls are forwarded to the app-open manager or to
 * MaticooAds.
 */
package app.sdk;

import network.StringCodec;

import app.device.Tracker;
import app.device.UserIdentity;
import app.events.LabelEvent;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.internal.api.BuildConfigApi;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.maticoo.sdk.core.MaticooAds;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import ads3.AdRevenueReporter;

import java.util.Map;

import ads4.AdsProvider;
import ads4.AppOpenManager;
import ads4.BannerAdManager;
import ads4.InterstitialAdManager;
import ads4.InterstitialManager;
import ads4.RewardedAdManager;
import ads4.RewardedVideoManager;
import ads4.UnitCallback;

public class MediationManager {

    /**
     * Tag used by every Log.v call in this class.
     */
    private static String TAG = StringCodec.StringDecoder.c(new byte[]{}, "");
    /**
     * Assigned twice: once here, then again by the static block below, whose value is the one that
     * stays. matchesReference compares against it.
     */
    private static String defaultValue = "";

    static {
        defaultValue = StringCodec.StringDecoder.c(new byte[]{}, "");
    }

    /**
     * Null until init or initWithFlag stores the caller's map; applySettings returns early while
     * it is null. readConfig does not set it.
     */
    private static Map<String, String> settings = null;
    /**
     * Replaced by setCurrentValue and compared with defaultValue by matchesReference.
     */
    private static String currentValue = StringCodec.StringDecoder.c(new byte[]{}, "");
    /**
     * Null means notifyListener does nothing; set or cleared through setListener.
     */
    private static UnitCallback listener = null;

    /**
     * Reads the four primary ids from the stored map, optionally swaps in the alternate set, then
     * pushes them through configure and setUnitIdAndLoad. These are different entry points from
     * the setUnitId calls that initSdks makes.
     */
    public static void applySettings(boolean useAlternateIds) {
        Log.v(TAG, StringCodec.StringDecoder.c(new byte[]{}, "") + useAlternateIds);
        if (settings == null) return;
        String rewardedUnitId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String interstitialId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String bannerId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String appOpenId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        // When alternates are requested but hasValidKeys finds none usable, the method returns
        // here and not even the primary ids are pushed. initWithFlag instead falls back to the
        // primary ids in that case.
        if (useAlternateIds) {
            if (!hasValidKeys(settings)) return;
            rewardedUnitId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
            interstitialId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
            bannerId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
            appOpenId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        }
        RewardedAdManager.getInstance().configure(rewardedUnitId);
        InterstitialAdManager.getInstance().setUnitIdAndLoad(interstitialId);
        AdsProvider.getInstance().configure(bannerId);
        AppOpenManager.getInstance().configure(appOpenId);
    }

    /**
     * Passes the id straight to the registered callback; with no listener the call is dropped
     * silently.
     */
    public static void notifyListener(String creativeId) {
        if (listener != null) listener.onUnitEvent(creativeId);
    }

    public static void setCurrentValue(String current) {
        currentValue = current;
        Log.v(TAG, StringCodec.StringDecoder.c(new byte[]{}, "") + currentValue);
    }

    /**
     * Wraps a name and version in a LabelEvent and dispatches it through Tracker under one fixed
     * event key. It relies on Tracker.setup, which initSdks runs before reportSdkVersions.
     */
    private static void postVersion(String name, String version) {
        LabelEvent event = new LabelEvent(name, version);
        Tracker.dispatch(StringCodec.StringDecoder.c(new byte[]{}, ""), event);
    }

    // True when at least one of the alternate unit ids holds a usable value.
    private static boolean hasValidKeys(Map<String, String> settings) {
        String rewardedUnitId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String interstitialId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String bannerId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        // An id counts only if it is non-null, non-empty and different from a fixed placeholder.
        // Checks short-circuit in rewarded, interstitial, banner order, and no app-open id is
        // looked at. So a map whose only usable id is an app-open one yields false.
        if (!TextUtils.isEmpty(rewardedUnitId) && !TextUtils.equals(rewardedUnitId, StringCodec.StringDecoder.c(new byte[]{}, ""))) {
            return true;
        }
        if (!TextUtils.isEmpty(interstitialId) && !TextUtils.equals(interstitialId, StringCodec.StringDecoder.c(new byte[]{}, ""))) {
            return true;
        }
        return !TextUtils.isEmpty(bannerId) && !TextUtils.equals(bannerId, StringCodec.StringDecoder.c(new byte[]{}, ""));
    }

    /**
     * Stores the map, then reads seven ids. The first four go to initSdks and the last three to
     * setUnitIds. The two video-id arguments of initSdks are passed as null, so its debug log
     * prints null for them. A null map throws NullPointerException at the first get.
     */
    public static void init(Application application, Map<String, String> settings) {
        MediationManager.settings = settings;
        String rewardedUnitId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String interstitialId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String bannerId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String appOpenId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String rewardedVideoUnitId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String interstitialVideoUnitId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String bannerVideoUnitId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        initSdks(application, rewardedUnitId, interstitialId, bannerId, appOpenId, null, null);
        setUnitIds(rewardedVideoUnitId, interstitialVideoUnitId, bannerVideoUnitId);
    }

    /**
     * Works like init, but when the flag is set and hasValidKeys passes, the four primary ids are
     * replaced by alternates. If the check fails it keeps the primary ids rather than returning.
     * The three video ids are never swapped.
     */
    public static void initWithFlag(Application application, Map<String, String> defaults, boolean useAlternateIds) {
        settings = defaults;
        String rewardedUnitId = defaults.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String interstitialUnitId = defaults.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String bannerUnitId = defaults.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String appOpenUnitId = defaults.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String rewardedVideoUnitId = defaults.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String interstitialVideoUnitId = defaults.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String bannerVideoUnitId = defaults.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        if (useAlternateIds) {
            if (hasValidKeys(defaults)) {
                rewardedUnitId = defaults.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
                interstitialUnitId = defaults.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
                bannerUnitId = defaults.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
                appOpenUnitId = defaults.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
            }
        }
        initSdks(application, rewardedUnitId, interstitialUnitId, bannerUnitId, appOpenUnitId, null, null);
        setUnitIds(rewardedVideoUnitId, interstitialVideoUnitId, bannerVideoUnitId);
    }

    /**
     * Thin pass-through so callers report revenue without depending on the reporter class
     * directly.
     */
    public static void reportAdRevenue(String name, String unitId, Object adView) {
        AdRevenueReporter.reportAdRevenueFromObject(name, unitId, adView);
    }

    /**
     * Posts one version event per bundled SDK. A single try wraps every call, so the first SDK
     * call that throws skips every later report. The exception is printed and not rethrown, so
     * initSdks still completes.
     */
    private static void reportSdkVersions() {
        try {
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    StringCodec.StringDecoder.c(new byte[]{}, ""));
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    AppLovinSdk.VERSION);
            // Needs AppContext.getContext(), which initSdks sets by calling AppContext.init before
            // it reaches reportSdkVersions.
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    BuildConfigApi.getVersionName(AppContext.getContext()));
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    AppLovinSdk.VERSION);
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    StringCodec.StringDecoder.c(new byte[]{}, ""));
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    IronSourceUtils.getSDKVersion());
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    UnityAds.getVersion());
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    StringCodec.StringDecoder.c(new byte[]{}, ""));
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    AdColony.getSDKVersion());
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    InneractiveAdManager.getVersion());
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    Tapjoy.getVersion());
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    Chartboost.getSDKVersion());
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    InMobiSdk.getVersion());
            postVersion(StringCodec.StringDecoder.c(new byte[]{}, ""),
                    TTAdSdk.getAdManager().getSDKVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets ids on the three video-style managers. Nothing is loaded here, and null ids are passed
     * through unchanged.
     */
    public static void setUnitIds(String rewarded, String interstitial, String banner) {
        RewardedVideoManager.getInstance().setUnitId(rewarded);
        InterstitialManager.getInstance().setUnitId(interstitial);
        BannerAdManager.getInstance().setUnitId(banner);
    }

    /**
     * AppContext.init must run first because the retry path uses AppContext.getHandler(). The
     * mediation provider is set before initializeSdk, and SdkInitListener receives the completion.
     * With no uid yet, retryRunnable is posted after 2 * 1000 = 2000 ms. Any exception in this
     * block is swallowed, so failures here leave no log.
     */
    public static void startSdk(Activity activity) {
        AppContext.init(activity);
        try {
            AppLovinSdk.getInstance(activity).setMediationProvider(StringCodec.StringDecoder.c(new byte[]{}, ""));
            AppLovinSdk.initializeSdk(activity, new SdkInitListener());
            String uid = UserIdentity.getUid();
            if (!TextUtils.isEmpty(uid)) {
                Log.v(TAG, StringCodec.StringDecoder.c(new byte[]{}, ""));
                AppLovinSdk.getInstance(activity).setUserIdentifier(uid);
            } else {
                AppContext.getHandler().postDelayed(retryRunnable, 2 * 1000);
            }
        } catch (Exception ignored) {

        }
    }

    public static void showDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    /**
     * TextUtils.equals treats two nulls as equal, so this is also true if both values are null.
     */
    public static boolean matchesReference() {
        return TextUtils.equals(currentValue, defaultValue);
    }

    public static String getMediationName() {
        return StringCodec.StringDecoder.c(new byte[]{}, "");
    }

    /**
     * Forwards to the app-open manager; onActivityPaused below is accepted but has no effect.
     */
    public static void onActivityDestroyed(@NonNull Activity activity) {
        AppOpenManager.getInstance().onActivityDestroyed(activity);
    }

    public static void onActivityPaused(@NonNull Activity activity) {
    }

    public static void onActivityResumed(@NonNull Activity activity) {
        AppOpenManager.getInstance().onActivityResumed(activity);
    }

    public static void onActivityStarted(@NonNull Activity activity) {
        AppOpenManager.getInstance().onActivityStarted(activity);
    }

    /**
     * Unlike the onActivity* methods, onPause and onResume forward to MaticooAds rather than the
     * app-open manager.
     */
    public static void onPause(Activity activity) {
        MaticooAds.onPause(activity);
    }

    public static void onResume(Activity activity) {
        MaticooAds.onResume(activity);
    }

    public static void onStart() {
        AppOpenManager.getInstance().onStart();
    }

    public static void readConfig(Application application, Map<String, String> settings, boolean flag) {
        String rewardedUnitId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String interstitialId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String bannerId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String appOpenId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String rewardedVideoUnitId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));
        String interstitialVideoUnitId = settings.get(StringCodec.StringDecoder.c(new byte[]{}, ""));

    }

    /**
     * The order matters. AppContext.init and Tracker.setup come before reportSdkVersions, which
     * uses both, and the app-open manager gets the Application before its id, relying on
     * setApplication returning the manager for chaining. In a debuggable build every id is logged
     * and AppLovin verbose logging is turned on. Otherwise only the first five characters of a
     * rewarded id longer than six are logged. For example, a ten-character id logs characters 0 to
     * 4, and an id of one to six characters logs nothing.
     */
    public static void initSdks(Application app, String rewardedId, String interstitialId, String bannerId, String appOpenId, String rewardedVideoId, String interstitialVideoId) {
        boolean debug = PrefsHelper.isDebuggable(app);
        AppContext.init(app);
        Tracker.setup(app);
        RewardedAdManager.getInstance().setUnitId(rewardedId);
        InterstitialAdManager.getInstance().setUnitId(interstitialId);
        AdsProvider.getInstance().setUnitId(bannerId);
        AppOpenManager.getInstance().setApplication(app).setUnitId(appOpenId);
        Log.v(TAG, StringCodec.StringDecoder.c(new byte[]{}, ""));
        if (debug) {
            Log.v(TAG, StringCodec.StringDecoder.c(new byte[]{}, "") + rewardedId + StringCodec.StringDecoder.c(new byte[]{}, "") + interstitialId + StringCodec.StringDecoder.c(new byte[]{}, "") + bannerId + StringCodec.StringDecoder.c(new byte[]{}, "") + rewardedVideoId + StringCodec.StringDecoder.c(new byte[]{}, "") + interstitialVideoId);
            AppLovinSdk.getInstance(app).getSettings().setVerboseLogging(true);
        } else if (!TextUtils.isEmpty(rewardedId) && rewardedId.length() > 6) {
            Log.v(TAG, StringCodec.StringDecoder.c(new byte[]{}, "") + rewardedId.substring(0, 5));
        }
        reportSdkVersions();
    }

    /**
     * Replaces any earlier callback; passing null turns notifyListener into a no-op.
     */
    public static void setListener(UnitCallback unitCallback) {
        listener = unitCallback;
    }

    /**
     * Package-private, so other classes in app.sdk can read and change it. Nothing in this class
     * updates it.
     */
    static int attemptCount = 0;
    /**
     * One shared instance, posted by startSdk through the AppContext handler when no uid is
     * available yet.
     */
    static final Runnable retryRunnable = new UserIdRetryTask();
}
