/*
 * Offers one facade for the whole process that the game calls for ads, the offer wall, payment
 * results and per-placement config. Almost every method only forwards to a singleton:
 * AdController, AdConfigManager, the popup AdManager, OfferWall, ExternalPayManager or
 * MediationMiscSdk. initialize must run first with the Application. It reads the extra params from
 * ConfigManager and, only if they exist, starts mediation, the analytics and ad controllers, the
 * misc SDK and the offer wall. Every call into MediationMiscSdk is gated by SdkConfig.isAllMode().
 * Overloads without an Activity use the current activity that SdkContext reads from AppState.
 */
package ads.sdk;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.ironsource.gold.GoldSourceVersionF;
import com.unity3d.sdk.core.ads.mediation.misc.MediationMiscSdk;
import com.unity3d.sdk.core.ads.mediation.misc.ad.MiscVideoWaterfallCtrl;
import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkConfig;

import adstatus.StatusCallback;
import config.ConfigManager;
import app.config.ConsentManager;
import ads.controller.AdConfigManager;
import ads.controller.AdController;
import ads.controller.AnalyticsHelper;
import ads.controller.AnalyticsTracker;
import ads6.BannerListener;
import app.sdk.MediationManager;
import network.ExternalPayManager;
import offerwall.OfferListener;
import offerwall.OfferWall;
import offerwall.ResultCallback;
import impressions.ImpressionCallback;
import network.StringCodec;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AdManager {
    private static String TAG = "";

    static {
        // Static initializers run in textual order, so the log tag is decoded here before INSTANCE
        // below is built.
        TAG = StringCodec.decode(new byte[]{}, "");
    }

    /**
     * Eagerly created when the class loads, so getInstance needs no locking and always returns the
     * same object.
     */
    private final static AdManager INSTANCE = new AdManager();
    private boolean initialized;

    private AdManager() {
        this.initialized = false;
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null for null or empty input and for any parse failure. Otherwise it returns a map
     * of each non-empty key whose text value differs from one decoded sentinel string. For
     * example, {"":"x"} yields an empty map, not null.
     */
    private Map<String, String> parseJsonMap(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            try {
                JSONObject json = new JSONObject(jsonString);
                Map<String, String> map = new HashMap<>();
                Iterator<String> keys = json.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!TextUtils.isEmpty(key)) {
                        String val;
                        if (!json.has(key)) {
                            val = "";
                        } else {
                            val = json.getString(key);
                        }

                        if (!TextUtils.equals(val, StringCodec.decode(new byte[]{}, ""))) {
                            map.put(key, val);
                        }
                    }
                }

                return map;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Call once from Application setup, before any show or load method, so that the controllers
     * and the offer wall have their params.
     */
    public void initialize(Application application) {
        // Without extra params nothing is started and only an error is logged. The guarded SDK
        // block further down still runs either way.
        Map<String, String> map = ConfigManager.getInstance().getExtraParams();
        if (map != null) {
            // Read once, so the same flag drives MediationManager.initWithFlag and whether a
            // consent callback is registered.
            boolean policy = SdkConfig.isModeValueEnabled();
            MediationManager.initWithFlag(application, map, policy);
            if (SdkConfig.isMediationMatch()) {
                // The current value is overridden before initSdks, so the SDKs started below see
                // it.
                MediationManager.setCurrentValue(StringCodec.decode(new byte[]{}, ""));
            }

            // Runs after MediationManager is set up and receives the same params map.
            initSdks(application, map);

            if (policy) {
                // ConsentListener posts each consent result to SdkContext's handler, where
                // ConsentRunnable hands the flag to MediationManager.applySettings.
                ConsentManager.getInstance().setCallback(new ConsentListener(this));
            }
        } else {
            Log.e(TAG, StringCodec.decode(new byte[]{}, ""));
        }

        // Any exception from this SDK start is printed and swallowed, so initialize always returns
        // normally whatever happens here.
        try {
            if (SdkConfig.isMaxDisabled()) {
                GoldSourceVersionF.getInstance().initializeForOnline(StringCodec.decode(new byte[]{}, ""), SdkConfig.getAuto());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The order is fixed: the analytics tracker, the analytics helper, the ads.controller
     * AdManager (a different class with the same simple name), then the misc SDK and video
     * waterfall in all mode only, and the offer wall last.
     */
    private void initSdks(Application application, Map<String, String> params) {
        AnalyticsTracker.getInstance().init();
        AnalyticsHelper.getInstance().init();
        ads.controller.AdManager.getInstance().init();
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.init(application, params, AppState.isTestMode());
            MiscVideoWaterfallCtrl.getInstance().init(params);
        }
        OfferWall.getInstance().initialize(application, params);
    }

    /**
     * The two setListener overloads are chosen by argument type. A StatusCallback goes to the
     * popup AdManager, and a ResultCallback goes to ExternalPayManager.
     */
    public void setListener(StatusCallback listener) {
        popup.AdManager.getInstance().setListener(listener);
    }

    public void setListener(ResultCallback callback) {
        ExternalPayManager.getInstance().setResultCallback(callback);
    }

    public void setOfferListener(OfferListener listener) {
        OfferWall.getInstance().setListener(listener);
    }

    /**
     * Loads a banner into the given container. In all mode it also hands the activity to the misc
     * SDK, then runs both retention checks and shows the offer wall entry in the same container.
     */
    public void attachBanner(Activity activity, ViewGroup group) {
        AdController.getInstance().loadBannerAd(activity, group);
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.init(activity);
        }

        AnalyticsTracker.getInstance().checkRetention();
        AnalyticsHelper.getInstance().runRetentionChecks();
        OfferWall.getInstance().showInActivity(activity, group);
    }

    public void showBanner(Activity activity, int size) {
        AdController.getInstance().showBanner(activity, size);
    }

    /**
     * Same as the overload above, but the target is whichever activity AppState currently reports.
     */
    public void showBanner(int size) {
        AdController.getInstance().showBanner(SdkContext.getActivity(), size);
    }

    public void applyInterstitialConfig(String unit) {
        AdConfigManager.getInstance().applyInterstitialConfig(unit);
    }

    /**
     * Like every misc SDK call below, this does nothing unless all mode is on.
     */
    public void showOkSpinInteractive(String placement) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.okSpinOpenInteractive(SdkContext.getActivity(), placement);
        }
    }

    public void showRewardedVideo(Activity activity, String placement) {
        AdController.getInstance().showRewardedVideo(activity, placement);
    }

    public void showOkSpinIcon(Activity activity, String placement, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.okSpinShowIconAd(activity, placement, paddingLeft, paddingRight, paddingTop, paddingBottom);
        }
    }

    public void hideOkSpinIcon(String placement) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.okSpinHideIconAd(placement);
        }
    }

    public void showOkSpinIconAd(String placement, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.okSpinShowIconAd(SdkContext.getActivity(), placement, paddingLeft, paddingRight, paddingTop, paddingBottom);
        }
    }

    public void loadOkSpinIcon(String placement) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.okSpinLoadIconAd(placement);
        }
    }

    public void consumeGSpaceOrder(String order) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.okSpinConsumeGSpaceOrder(order);
        }
    }

    /**
     * Returns false both when all mode is off and when the icon is not loaded, so callers cannot
     * tell the two apart.
     */
    public boolean isOkSpinIconReady(String placement) {
        if (SdkConfig.isAllMode()) {
            return MediationMiscSdk.okSpinIsIconReady(placement);
        }
        return false;
    }

    /**
     * Same contract as isOkSpinIconReady: false whenever all mode is off.
     */
    public boolean isOkSpinInteractiveReady(String placement) {
        boolean ready = false;
        if (SdkConfig.isAllMode()) {
            ready = MediationMiscSdk.okSpinIsInteractiveReady(placement);
        }
        return ready;
    }

    /**
     * Draws on the current activity. fillWidth and the four offsets are passed through unchanged.
     */
    public void showAdFlyIconAd(String id, int left, int right, int top, int bottom, boolean fillWidth) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.adFlyShowIconAd(SdkContext.getActivity(), id, left, right, top, bottom, fillWidth);
        }
    }

    public void showAdFlyIcon(Activity activity, String id, int left, int right, int top, int bottom, boolean fillWidth) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.adFlyShowIconAd(activity, id, left, right, top, bottom, fillWidth);
        }
    }

    public void hideAdFlyIcon(String id) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.adFlyHideIconAd(id);
        }
    }

    public void showFlatAdsIcon(Activity activity, String id, int left, int right, int top, int bottom) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.flatAdsShowIconAd(activity, id, left, right, top, bottom);
        }
    }

    public void hideFlatAdsIcon(String id) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.flatAdsHideIconAd(id);
        }
    }

    /**
     * The form without an Activity of showFlatAdsIcon. It targets the current activity.
     */
    public void showFlatIconAd(String id, int left, int right, int top, int bottom) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.flatAdsShowIconAd(SdkContext.getActivity(), id, left, right, top, bottom);
        }
    }

    /**
     * Places the mediation icon on the current activity. showMediationIconForActivity takes an
     * explicit activity instead.
     */
    public void showMediationIcon(String id, int left, int right, int top, int bottom) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.mediationShowIconAd(SdkContext.getActivity(), id, left, right, top, bottom);
        }
    }

    public void showMediationIconForActivity(Activity activity, String id, int left, int right, int top, int bottom) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.mediationShowIconAd(activity, id, left, right, top, bottom);
        }
    }

    public void loadMediationIcon(String id) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.mediationLoadIconAd(id);
        }
    }

    public void hideMediationIcon(String id) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.mediationHideIconAd(id);
        }
    }

    /**
     * The listener is registered only in all mode; otherwise it is dropped and never called.
     */
    public void setSpaceListener(ImpressionCallback listener) {
        if (SdkConfig.isAllMode()) {
            MediationMiscSdk.setGSpaceListener(listener);
        }
    }

    /**
     * The three setters below store config in the popup AdManager, not in AdController.
     */
    public void setAdConfig(String config) {
        popup.AdManager.getInstance().setAdConfig(config);
    }

    public void setRewardConfig(String config) {
        popup.AdManager.getInstance().setRewardConfig(config);
    }

    public void setPlacement(String placement) {
        popup.AdManager.getInstance().setPlacement(placement);
    }

    /**
     * All three listener setters take a BannerListener. Each fills a different slot in
     * AdController: rewarded video, interstitial or banner.
     */
    public void addRewardListener(BannerListener listener) {
        AdController.getInstance().setRewardedVideoListener(listener);
    }

    public void addInterstitialListener(BannerListener listener) {
        AdController.getInstance().setInterstitialAdListener(listener);
    }

    public void addBannerListener(BannerListener listener) {
        AdController.getInstance().setBannerListener(listener);
    }

    /**
     * Unlike the other showBanner overloads, this one goes to the popup AdManager and places the
     * banner by placement and padding.
     */
    public void showBanner(Activity activity, String placement, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        popup.AdManager.getInstance().showBanner(activity, placement, paddingLeft, paddingRight, paddingTop, paddingBottom);
    }

    /**
     * Shows on the current activity. showInterstitial does the same with an explicit activity.
     */
    public void showInterstitialAd(String placement) {
        AdController.getInstance().showInterstitial(SdkContext.getActivity(), placement);
    }

    public void showInterstitial(Activity activity, String placement) {
        AdController.getInstance().showInterstitial(activity, placement);
    }

    public void showRewardAd(Activity activity, String placement) {
        AdController.getInstance().showRewardedVideo(activity, placement);
    }

    public void showRewardedVideo(String placement) {
        AdController.getInstance().showRewardedVideo(SdkContext.getActivity(), placement);
    }

    public void loadInterstitialAd(String placement) {
        AdController.getInstance().showRewardedVideo(SdkContext.getActivity(), placement);
    }

    /**
     * Availability is checked per placement in AdController.
     */
    public boolean hasRewardedVideo(String placement) {
        return AdController.getInstance().hasRewardedVideo(placement);
    }

    public boolean isInterstitialReady(String placement) {
        return AdController.getInstance().isInterstitialReady(placement);
    }

    public void loadBannerAd(String placement) {
        popup.AdManager.getInstance().loadBanner(placement);
    }

    /**
     * The two offer wall loading calls are keyed by placement.
     */
    public void finishOfferLoading(String placement) {
        OfferWall.getInstance().finishLoading(placement);
    }

    public void setOfferLoading(String placement, boolean enabled) {
        OfferWall.getInstance().updateLoading(placement, enabled);
    }

    /**
     * This and the following config calls pass the placement straight to AdConfigManager.
     */
    public void trackPlacementRequest(String placement) {
        AdConfigManager.getInstance().trackPlacementRequest(placement);
    }

    public void trackPlacementShown(String placement) {
        AdConfigManager.getInstance().trackPlacementShown(placement);
    }

    public void applyPriorityConfig(String placement) {
        AdConfigManager.getInstance().applyPriorityConfig(placement);
    }

    public void applyIconConfig(String placement) {
        AdConfigManager.getInstance().applyIconConfig(placement);
    }

    public void applyIconMediationConfig(String placement) {
        AdConfigManager.getInstance().applyIconMediationConfig(placement);
    }

    public void applyWaterfallConfig(String placement) {
        AdConfigManager.getInstance().applyWaterfallConfig(placement);
    }

    /**
     * Removes the banners held by AdController. Banners placed through the popup AdManager are not
     * touched here.
     */
    public void destroyBanners() {
        AdController.getInstance().destroyBanners();
    }

}
