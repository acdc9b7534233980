/*
 * Keeps one app-open ad from the AppLovin MAX SDK for the whole process and shows it on request.
 * Setup chains setApplication with configure or setUnitId. fetchAd builds the MaxAppOpenAd lazily
 * and loads it, but only once the SDK reports it is initialized. The host must forward the
 * lifecycle methods so currentActivity is tracked, because an ad counts as ready only while an
 * activity is held. onStart shows the ad if it is ready and otherwise starts a fetch.
 */
package ads4;

import network.StringCodec;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

public class AppOpenManager {
    private static AppOpenManager INSTANCE = new AppOpenManager();
    /**
     * Log tag for every log call in this class, decoded once when the class loads.
     */
    private static String TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");
    /**
     * Static and shared; while true, showAdIfReady fetches instead of showing.
     */
    static boolean isShowingAd = false;
    private String adUnitId = "";
    private MaxAppOpenAd appOpenAd;
    private Activity currentActivity = null;
    private Application application;

    private AppOpenManager() {
    }

    final void fetchAd() {
        if (application == null) {
            return;
        }
        // Rejects an empty unit id or one equal to the value decoded here, so no ad instance is
        // built for either.
        if (TextUtils.isEmpty(adUnitId) || TextUtils.equals(adUnitId, StringCodec.StringDecoder.decode(new byte[]{}, "")))
            return;
        // Skips the load when an ad is already loaded and there is an activity to show it in.
        if (isAdReady())
            return;
        if (!AppLovinSdk.getInstance(application).isInitialized()) // 未初始化先不加载
            return;
        if (appOpenAd == null) { // 首次或更换ID后新建广告实例
            appOpenAd = new MaxAppOpenAd(adUnitId, application);
            appOpenAd.setListener(new AppOpenAdListener(this));
        }
        appOpenAd.loadAd();
    }

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public AppOpenManager configure(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        this.adUnitId = adUnitId;
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        appOpenAd = null; // 置空后下次fetchAd()按新ID重建
        return this;
    }

    public AppOpenManager setApplication(Application application) {
        this.application = application;
        return this;
    }

    public void showAdIfReady() {
        if (application == null || !AppLovinSdk.getInstance(application).isInitialized()) {
            return;
        }

        if (isShowingAd || !isAdReady()) {
            fetchAd();
            return;
        }
        appOpenAd.showAd();
    }

    public boolean isAdReady() {
        // Cleared whenever any activity is destroyed, not only the tracked one, so this stays
        // false until the next start or resume.
        return (appOpenAd != null && appOpenAd.isReady() && currentActivity != null);
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        currentActivity = null;
    }

    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    public void onStart() {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        showAdIfReady();
    }

    /**
     * Stores the id without clearing appOpenAd, so an ad instance that already exists keeps its
     * earlier id; configure is the path that resets it.
     */
    public AppOpenManager setUnitId(String unitId) {
        this.adUnitId = unitId;
        return this;
    }

    public static final java.nio.charset.Charset DEFAULT_CHARSET = java.nio.charset.StandardCharsets.UTF_8;
}
