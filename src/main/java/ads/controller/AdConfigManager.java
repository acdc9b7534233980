/*
 * A single shared instance wires up the ad sub-systems at startup, keeps the app's interstitial,
 * rewarded and banner listeners, sends show requests to AdManager, and applies remote JSON
 * configuration strings. initialize starts mediation first, then rewarded, interstitial and
 * banner, and gives each sub-system a bridge object built with this instance. The rewarded show
 * methods fall back to an interstitial when the placement has no rewarded video ready, and they
 * tell the interstitial listener through onShowRequested(true). Each apply method is guarded by
 * its own flag. Four of the five set that flag only after handing on a non-empty array, so a call
 * that supplied nothing leaves the door open for a later one.
 */
package ads.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import ads4.AdsProvider;
import ads4.InterstitialAdManager;
import ads4.RewardedAdManager;
import app.bridge.SdkBridge;
import crypt.CryptUtils;
import ads6.BannerListener;
import callbacks.InterstitialListener;
import ads.VideoAdCallback;
import app.sdk.MediationManager;
import ads.sdk.SdkContext;
import app.device.Tracker;
import app.sysinfo.Logger;

import com.unity3d.sdk.core.ads.mediation.misc.MediationMiscSdk;
import com.unity3d.sdk.core.ads.mediation.misc.ad.MiscVideoWaterfallCtrl;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager {
    /**
     * Created eagerly when the class loads, and the constructor is private, so getInstance is the
     * only way to reach it.
     */
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private static String TAG = CryptUtils.decrypt(new byte[]{}, "");
    
    /**
     * One flag per apply method; nothing here resets them, so once a flag is set every later call
     * to that method returns right after logging, for the lifetime of this instance.
     */
    private boolean priorityConfigApplied = false;
    private boolean waterfallConfigApplied = false;
    private boolean iconMediationApplied = false;
    private boolean iconConfigApplied = false;
    private boolean interstitialPriorityApplied = false;
    
    /**
     * Package-private, and null until a setter runs; the show methods here read
     * interstitialAdListener into a local and check it for null before use.
     */
    InterstitialListener interstitialAdListener = null;
    VideoAdCallback rewardedAdListener = null;
    BannerListener bannerAdListener = null;
    
    /**
     * Wall-clock milliseconds since the epoch, 0 until markTimestamp has run at least once.
     */
    private long lastTimestamp = 0;
    
    private AdConfigManager() {}

    /**
     * Package-private; overwrites the previous value each call, so getLastTimestamp reports only
     * the latest mark.
     */
    final void markTimestamp() {
        lastTimestamp = new Date().getTime();
    }
    
    /**
     * Initializes all ad sub-systems.
     */
    public void initialize(Activity ctx, ViewGroup adContainer) {
        // Mediation is started before any ad type is set up, rewarded is initialised before
        // interstitial, and the banner is attached last.
        MediationManager.startSdk(ctx);
        initRewardedAds(ctx);
        initAdsSdk(ctx);
        showBanner(ctx, adContainer);
    }

    private void initAdsSdk(Activity ctx) {
        InterstitialAdManager.getInstance().init(ctx);
        // The bridge receives this manager, so events from AdManager can reach the listener fields
        // above.
        AdManager.getInstance().setInterstitialListener(new InterstitialAdBridge(this));
    }
    
    private void initRewardedAds(Activity ctx) {
        RewardedAdManager.getInstance().init(ctx);
        AdManager.getInstance().setRewardedVideoListener(new RewardedVideoAdBridge(this));
    }
    
    private void showBanner(Activity ctx, ViewGroup location) {
        // setListener returns the object that attach is then called on, so the banner listener is
        // in place before the banner is attached to the container.
        AdsProvider.getInstance().setListener(new BannerAdBridge(this)).attach(ctx, location);
    }

    public void setInterstitialAdListener(InterstitialListener listener) {
        interstitialAdListener = listener;
    }
    
    public void setRewardedAdListener(VideoAdCallback listener) {
        rewardedAdListener = listener;
    }
    
    public void setBannerAdListener(BannerListener listener) {
        bannerAdListener = listener;
    }
    
    public void setBannerPosition(Activity ctx, int position) {
        AdsProvider.getInstance().setPosition(ctx, position);
    }
    
    public void setBannerGravity(int gravity) {
        // Uses the activity held by SdkContext rather than one from the caller, and passes gravity
        // to the same setPosition call that setBannerPosition uses.
        AdsProvider.getInstance().setPosition(SdkContext.getActivity(), gravity);
    }
    
    public void refreshAds() {
        AdsProvider.getInstance().refreshAds();
    }
    
    public void showInterstitialAd(String placementId) {
        // Copying to a local means the null check and the call use the same reference even if a
        // setter replaces the field in between.
        InterstitialListener listener = interstitialAdListener;
        if (listener != null) {
            // false marks a plain interstitial request; the rewarded fallback paths pass true
            // instead.
            listener.onShowRequested(false);
        }
        AdManager.getInstance().showInterstitial(SdkContext.getActivity(), placementId);
    }
    
    public void showRewardedVideo(String placementId) {
        // The request is tracked before availability is checked, so it is recorded whether a
        // rewarded video or the interstitial fallback is shown.
        trackEvent(CryptUtils.decrypt(new byte[]{}, ""), 
                  null, null, placementId);
        
        // If no rewarded video is ready for this placement, the same placement id is shown as an
        // interstitial instead.
        if (AdManager.getInstance().hasRewardedVideo(placementId)) {
            AdManager.getInstance().showRewardedVideo(SdkContext.getActivity(), placementId);
        } else {
            InterstitialListener listener = interstitialAdListener;
            if (listener != null) {
                listener.onShowRequested(true);
            }
            AdManager.getInstance().showInterstitial(SdkContext.getActivity(), placementId);
        }
    }
    
    /**
     * Same fallback as showRewardedVideo, but the caller supplies the activity and no tracking
     * event is sent.
     */
    public void showRewardedVideoAd(Activity activity, String placementId) {
        if (AdManager.getInstance().hasRewardedVideo(placementId)) {
            AdManager.getInstance().showRewardedVideo(activity, placementId);
        } else {
            InterstitialListener listener = interstitialAdListener;
            if (listener != null) {
                listener.onShowRequested(true);
            }
            AdManager.getInstance().showInterstitial(activity, placementId);
        }
    }
    
    /**
     * Behaves like showRewardedVideo, except that the activity comes from the caller instead of
     * SdkContext.
     */
    public void showRewardedVideoWithTracking(Activity ctx, String adId) {
        trackEvent(CryptUtils.decrypt(new byte[]{}, ""), 
                  null, null, adId);
        
        if (AdManager.getInstance().hasRewardedVideo(adId)) {
            AdManager.getInstance().showRewardedVideo(ctx, adId);
        } else {
            InterstitialListener listener = interstitialAdListener;
            if (listener != null) {
                listener.onShowRequested(true);
            }
            AdManager.getInstance().showInterstitial(ctx, adId);
        }
    }
    
    /**
     * Same fallback as showRewardedVideo, using the SdkContext activity, but without the tracking
     * event.
     */
    public void showAdOrFallback(String placementId) {
        if (AdManager.getInstance().hasRewardedVideo(placementId)) {
            AdManager.getInstance().showRewardedVideo(SdkContext.getActivity(), placementId);
        } else {
            InterstitialListener listener = interstitialAdListener;
            if (listener != null) {
                listener.onShowRequested(true);
            }
            AdManager.getInstance().showInterstitial(SdkContext.getActivity(), placementId);
        }
    }
    
    public void showInterstitial(Activity ctx, String adId) {
        InterstitialListener listener = interstitialAdListener;
        if (listener != null) {
            listener.onShowRequested(false);
        }
        AdManager.getInstance().showInterstitial(ctx, adId);
    }
    
    /**
     * Checks interstitial availability only; rewarded videos are not considered here.
     */
    public boolean isAdAvailable(String placementId) {
        return AdManager.getInstance().hasInterstitial(placementId);
    }
    
    public boolean hasRewardedVideo(String placementId) {
        // Mirrors the show fallback: with no rewarded video but an interstitial ready for the
        // placement, the first test is false, the second true, and the result is true.
        return AdManager.getInstance().hasRewardedVideo(placementId) || isAdAvailable(placementId);
    }
    
    /**
     * Reads up to four arrays from a JSON object: a rewarded list for AdManager, two mediation
     * arrays used only in all mode, and an event array sent to SdkBridge.
     */
    public void applyWaterfallConfig(String rawConfig) {
        Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
        Logger.verbose(TAG, CryptUtils.decrypt(new byte[]{}, "") + rawConfig);
        
        // The raw string is logged before this guard, so ignored and empty calls still appear in
        // the verbose log.
        if (TextUtils.isEmpty(rawConfig) || waterfallConfigApplied) return;
        
        try {
            JSONObject config = new JSONObject(rawConfig);
            // Nothing is applied unless at least one of these three keys is present.
            if (config.has(CryptUtils.decrypt(new byte[]{}, "")) || 
                config.has(CryptUtils.decrypt(new byte[]{}, "")) || 
                config.has(CryptUtils.decrypt(new byte[]{}, ""))) {
                
                // optJSONArray gives null for a missing key or a non-array value, which is why
                // every array is null-checked below.
                JSONArray rewardedContents = config.optJSONArray(CryptUtils.decrypt(new byte[]{}, ""));
                JSONArray iconConfig = config.optJSONArray(CryptUtils.decrypt(new byte[]{}, ""));
                JSONArray rawData = config.optJSONArray(CryptUtils.decrypt(new byte[]{}, ""));
                JSONArray missConfig = config.optJSONArray(CryptUtils.decrypt(new byte[]{}, ""));

                if (rewardedContents != null && rewardedContents.length() > 0) {
                    Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
                    AdManager.getInstance().loadRewardedVideosJson(rewardedContents);
                    // Only a non-empty rewarded list sets the flag; a config carrying only the
                    // other arrays leaves it clear, and those arrays can be applied again on a
                    // later call.
                    waterfallConfigApplied = true;
                }
                
                // In all mode the waterfall array takes precedence; the priority array is used
                // only when the waterfall array is missing or empty.
                if (com.unity3d.sdk.core.SdkConfig.isAllMode()) {
                    if (missConfig != null && missConfig.length() > 0) {
                        Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
                        MiscVideoWaterfallCtrl.getInstance().setWaterfallVideoAdConfig(missConfig);
                    } else if (iconConfig != null && iconConfig.length() > 0) {
                        Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
                        MediationMiscSdk.setSdkPriority(iconConfig);
                    }
                }
                
                // Unlike the two arrays above, this one is dispatched whatever the mode.
                if (rawData != null && rawData.length() > 0) {
                    Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
                    SdkBridge.dispatchEvents(rawData);
                }
            }
        } catch (Exception ex) {
        }
    }
    
    /**
     * Loads three ad kinds, each under its own id; each uses its own array when that array is
     * non-empty and otherwise falls back to the shared data array.
     */
    public void applyPriorityConfig(String rawConfig) {
        Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
        Logger.verbose(TAG, CryptUtils.decrypt(new byte[]{}, "") + rawConfig);
        
        if (TextUtils.isEmpty(rawConfig) || priorityConfigApplied) return;
        
        try {
            JSONObject config = new JSONObject(rawConfig);
            JSONArray dataArray = config.optJSONArray(CryptUtils.decrypt(new byte[]{}, ""));
            JSONArray scrImrArray = config.optJSONArray(CryptUtils.decrypt(new byte[]{}, ""));
            JSONArray intrArray = config.optJSONArray(CryptUtils.decrypt(new byte[]{}, ""));
            JSONArray rwdArray = config.optJSONArray(CryptUtils.decrypt(new byte[]{}, ""));
            
            // Example: with only the data array and the second per-kind array present, the first
            // and third loads use the data array and the second uses its own; with no data array
            // either, null is passed.
            String adId = CryptUtils.decrypt(new byte[]{}, "");
            if (scrImrArray != null && scrImrArray.length() > 0) {
                AdController.getInstance().loadAdsFromConfig(scrImrArray, adId);
            } else {
                AdController.getInstance().loadAdsFromConfig(dataArray, adId);
            }
            
            String adIntrId = CryptUtils.decrypt(new byte[]{}, "");
            if (intrArray != null && intrArray.length() > 0) {
                AdController.getInstance().loadAdsFromConfig(intrArray, adIntrId);
            } else {
                AdController.getInstance().loadAdsFromConfig(dataArray, adIntrId);
            }
            
            String adRewId = CryptUtils.decrypt(new byte[]{}, "");
            if (rwdArray != null && rwdArray.length() > 0) {
                AdController.getInstance().loadAdsFromConfig(rwdArray, adRewId);
            } else {
                AdController.getInstance().loadAdsFromConfig(dataArray, adRewId);
            }
            
            // Set after all three loads, even if every array was null; a parse failure jumps to
            // the catch first, so the flag stays clear and a later call can try again.
            priorityConfigApplied = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public void applyIconConfig(String rawConfig) {
        Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
        Logger.verbose(TAG, CryptUtils.decrypt(new byte[]{}, "") + rawConfig);
        
        // Only a non-empty array under the expected key, in all mode, applies the config and sets
        // the flag; outside all mode the string is parsed and then ignored.
        if (TextUtils.isEmpty(rawConfig) || iconConfigApplied) return;
        
        try {
            JSONObject config = new JSONObject(rawConfig);
            if (com.unity3d.sdk.core.SdkConfig.isAllMode()) {
                if (config.has(CryptUtils.decrypt(new byte[]{}, ""))) {
                    JSONArray mlebackArray = config.optJSONArray(CryptUtils.decrypt(new byte[]{}, ""));
                    if (mlebackArray != null && mlebackArray.length() > 0) {
                        Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
                        MediationMiscSdk.setIconAdConfig(mlebackArray);
                        iconConfigApplied = true;
                    }
                }
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Expects the raw string to be a JSON array rather than an object; a parse error is logged
     * with its message.
     */
    public void applyIconMediationConfig(String rawConfig) {
        Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
        Logger.verbose(TAG, CryptUtils.decrypt(new byte[]{}, "") + rawConfig);
        
        if (TextUtils.isEmpty(rawConfig) || iconMediationApplied) return;
        
        try {
            if (com.unity3d.sdk.core.SdkConfig.isAllMode()) {
                // The string is parsed only in all mode; otherwise the call does nothing and the
                // flag stays clear.
                JSONArray adsArray = new JSONArray(rawConfig);
                if (adsArray.length() > 0) {
                    Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
                    MediationMiscSdk.setAdsIconMediationConfig(adsArray);
                    iconMediationApplied = true;
                }
            }
        } catch (Exception ex) {
            Log.v(TAG, CryptUtils.decrypt(new byte[]{}, "") + ex.getMessage());
        }
    }
    
    public void applyInterstitialConfig(String rawConfig) {
        Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
        Logger.verbose(TAG, CryptUtils.decrypt(new byte[]{}, "") + rawConfig);
        
        if (TextUtils.isEmpty(rawConfig) || interstitialPriorityApplied) return;
        
        try {
            JSONObject config = new JSONObject(rawConfig);
            // Both keys must be present; if either is missing, neither array is applied.
            if (com.unity3d.sdk.core.SdkConfig.isAllMode() && 
                config.has(CryptUtils.decrypt(new byte[]{}, "")) && 
                config.has(CryptUtils.decrypt(new byte[]{}, ""))) {
                
                JSONArray interContents = config.optJSONArray(CryptUtils.decrypt(new byte[]{}, ""));
                JSONArray interMlebackCfg = config.optJSONArray(CryptUtils.decrypt(new byte[]{}, ""));

                if (interContents != null && interContents.length() > 0) {
                    Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
                    AdManager.getInstance().loadInterstitialsJson(interContents);
                    // The flag depends only on the interstitial list, and the second array is
                    // applied even when that list is empty.
                    interstitialPriorityApplied = true;
                }
                
                if (interMlebackCfg != null && interMlebackCfg.length() > 0) {
                    Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
                    MediationMiscSdk.setAdsInterstitialPriority(interMlebackCfg);
                }
            }
        } catch (Exception e) {
        }
    }
    
    // Builds an event payload; empty optional values are left out.
    private void trackEvent(String eventName, String p1, String p2, String p3) {
        try {
            // eventInfo always holds the event name; every caller here passes null for p1 and p2,
            // so in practice only the placement id is added to it.
            JSONObject payload = new JSONObject();
            JSONObject eventInfo = new JSONObject();
            eventInfo.put(CryptUtils.decrypt(new byte[]{}, ""), eventName);
            if (!TextUtils.isEmpty(p1)) {
                eventInfo.put(CryptUtils.decrypt(new byte[]{}, ""), p1);
            }
            if (!TextUtils.isEmpty(p2)) {
                eventInfo.put(CryptUtils.decrypt(new byte[]{}, ""), p2);
            }
            if (!TextUtils.isEmpty(p3)) {
                eventInfo.put(CryptUtils.decrypt(new byte[]{}, ""), p3);
            }
            
            // The outer payload holds one fixed entry plus eventInfo nested under its own key.
            payload.put(CryptUtils.decrypt(new byte[]{}, ""), 
                       CryptUtils.decrypt(new byte[]{}, ""));
            payload.put(CryptUtils.decrypt(new byte[]{}, ""), eventInfo);
            
            Tracker.sendEvent(CryptUtils.decrypt(new byte[]{}, ""), payload);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Sends a tracking event for the placement under a fixed event name.
     */
    public void trackPlacementRequest(String placementId) {
        trackEvent(CryptUtils.decrypt(new byte[]{}, ""), null, null, placementId);
    }
    
    /**
     * Same as trackPlacementRequest, but under its own fixed event name.
     */
    public void trackPlacementShown(String placementId) {
        trackEvent(CryptUtils.decrypt(new byte[]{}, ""), null, null, placementId);
    }
    
    public static AdConfigManager getInstance() {
        return INSTANCE;
    }
    
    public long getLastTimestamp() {
        return lastTimestamp;
    }
}
