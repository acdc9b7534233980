package ads.controller;

import network.StringCodec;

import app.device.Tracker;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import ads2.FullscreenAdWrapper;
import ads2.FullscreenVideoWrapper;
import ads2.InterstitialAdWrapperEx;
import ads2.InterstitialWrapper;
import ads2.RewardedAdWrapper;
import ads2.RewardedVideoWrapper;

import ads.sdk.SdkContext;

import java.util.ArrayList;
import java.util.List;

import ads4.BannerAdManager;
import ads4.InterstitialManager;
import ads4.RewardedVideoManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdController {
    private static final AdController instance;
    private static String TAG;

    private List<adapi.BannerAdBase> banners = new ArrayList<>();
    List<adapi.AdWrapper> interstitials = new ArrayList<>();
    private List<adapi.RewardedAdBase> rewardedVideos = new ArrayList<>();

    // Rewarded video listener
    private adapi.AdEventCallback rewardedVideoCallback;

    // Interstitial listener
    private adapi.AdWrapperListener interstitialCallback;

    // Banner listener
    private ads6.BannerListener bannerCallback;

    private boolean interstitialPending = false;
    private boolean rewardedVideoPending = false;

    ads6.BannerListener rewardedVideoListener;
    ads6.BannerListener interstitialAdListener;
    ads6.BannerListener bannerListener;

    final void refreshRewardedVideos() {
        if (rewardedVideoPending) {
            if (rewardedVideos != null && rewardedVideos.size() > 0) {
                for (int i = 0; i < rewardedVideos.size(); i++)
                    rewardedVideos.get(i).refresh();
            }
        }
    }

    final void refreshInterstitials() {
        if (interstitialPending) {
            if (interstitials != null && interstitials.size() > 0) {
                for (int i = 0; i < interstitials.size(); i++)
                    interstitials.get(i).refresh();
            }
        }
    }

    static {
        TAG = "";
        TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");

        instance = new AdController();
    }

    private AdController() {
        init();
    }


    private void loadPlacements() {
        loadAdUnits(StringCodec.StringDecoder.decode(new byte[]{}, ""));
        loadAdUnits(StringCodec.StringDecoder.decode(new byte[]{}, ""));
        loadAdUnits(StringCodec.StringDecoder.decode(new byte[]{}, ""));
    }

    private void initBannerCallback() {
        bannerCallback = new BannerCallback(this);
    }

    private void initRewardedVideoCallback() {
        rewardedVideoCallback = new RewardedWrapperCallback(this);
    }

    private void initInterstitialCallback() {
        interstitialCallback = new InterstitialWrapperCallback(this);
    }

    private void initBannerSdk(Activity activity) {
        InterstitialManager.getInstance().init(activity);
    }

    private void initRewardedVideoSdk(Activity activity) {
        RewardedVideoManager.getInstance().init(activity);
    }

    private void loadAdUnits(String placementName) {
        if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(placementName)) {
            if (banners.size() == 0) {
                FullscreenAdWrapper fs = new FullscreenAdWrapper(SdkContext.getContext(), StringCodec.StringDecoder.decode(new byte[]{}, ""));
                fs.setWidth(-1);
                fs.setHeight(-1);
                fs.setListener(bannerCallback);
                banners.add(fs);
            }
        } else if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(placementName)) {
            if (interstitials.size() == 0) {
                InterstitialAdWrapperEx interstitial = new InterstitialAdWrapperEx(SdkContext.getContext(), StringCodec.StringDecoder.decode(new byte[]{}, ""));
                interstitial.setWidth(-1);
                interstitial.setHeight(-1);
                interstitial.setListener(interstitialCallback);
                interstitials.add(interstitial);
            }
        } else if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(placementName)) {
            if (rewardedVideos.size() == 0) {
                RewardedAdWrapper rewardedVideo = new RewardedAdWrapper(SdkContext.getContext(), StringCodec.StringDecoder.decode(new byte[]{}, ""));
                rewardedVideo.setWidth(-1);
                rewardedVideo.setHeight(-1);
                rewardedVideo.setListener(rewardedVideoCallback);
                rewardedVideos.add(rewardedVideo);
            }
        }
    }

    private void clearAdUnits(String placementName) {
        if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(placementName)) {
            if (banners != null)
                banners.clear();
        } else if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(placementName)) {
            if (interstitials != null)
                interstitials.clear();
        } else if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(placementName)) {
            if (rewardedVideos != null)
                rewardedVideos.clear();
        }
    }

    public static AdController getInstance() {
        return instance;
    }

    private void init() {
        initRewardedVideoCallback();
        initInterstitialCallback();
        initBannerCallback();

        loadPlacements();
    }

    final void logEvent(String category, String action, String label, String value) {
        try {
            JSONObject event = new JSONObject();
            JSONObject data = new JSONObject();
            data.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), category);
            if (!TextUtils.isEmpty(action)) {
                data.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), action);
            }
            if (!TextUtils.isEmpty(label)) {
                data.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), label);
            }
            if (!TextUtils.isEmpty(value)) {
                data.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), value);
            }
            event.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""));

            event.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), data);
            Tracker.sendEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), event);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean canShowAds() {
        return SdkContext.isTestMode();
    }

    public boolean isInterstitialReady(String location) {
        boolean ret = false;
        if (interstitials != null && interstitials.size() > 0) {
            for (adapi.AdWrapper ad : interstitials) {
                if (ad.isReady(location)) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    public void destroyBanners() {
        if (banners != null && banners.size() > 0) {
            for (adapi.BannerAdBase adWrapper : banners) {
                adWrapper.hideBanner();
            }
        }
    }

    public void showInterstitial(Activity activity, String location) {
        if (interstitials != null && interstitials.size() > 0) {
            InterstitialAdWrapperEx fallbackAd = null;
            int count = interstitials.size();
            adapi.AdWrapper wrapper;
            boolean isShown = false;
            boolean refreshPending = false;
            if (count == 1) {
                wrapper = interstitials.get(0);
                wrapper.show(activity, location);
                isShown = true;

            } else {
                // first wrapper of the fallback type
                for (int i = 0; i < count; i++) {
                    wrapper = interstitials.get(i);
                    if (wrapper instanceof InterstitialAdWrapperEx) {
                        fallbackAd = (InterstitialAdWrapperEx) wrapper;
                        break;
                    }
                }

                for (int i = 0; i < count; i++) {
                    wrapper = interstitials.get(i);

                    if (wrapper instanceof InterstitialWrapper) {
                        if (wrapper.isAvailable()) {
                            if (wrapper.isReady(location)) {
                                if (wrapper.needsRefresh() && i == count - 1) {
                                    refreshPending = true;
                                }
                                wrapper.show(activity, location);
                            } else {
                                if (fallbackAd != null) {
                                    fallbackAd.show(activity, location);
                                } else {
                                    continue;
                                }
                            }
                            isShown = true;
                            break;

                        } else {
                            if (i == count - 1) {
                                if (fallbackAd != null) {
                                    refreshPending = true;
                                    isShown = true;
                                    fallbackAd.show(activity, location);
                                    break;
                                }
                                refreshPending = true;
                            }
                        }
                    } else {
                        if (wrapper.isAvailable()) {
                            if (wrapper.needsRefresh() && i == count - 1) {
                                refreshPending = true;
                            }
                            wrapper.show(activity, location);
                            isShown = true;
                            break;
                        } else {
                            if (i == count - 1) {
                                if (fallbackAd != null) {
                                    refreshPending = true;
                                    isShown = true;
                                    fallbackAd.show(activity, location);
                                    break;
                                }
                                refreshPending = true;
                            }
                        }
                    }
                }
            }
            if (!isShown && fallbackAd != null) {
                fallbackAd.show(activity, location);
            }
            // Reset pending state
            interstitialPending = false;
            if (refreshPending) {
                // Set pending state
                interstitialPending = true;

                if (interstitials != null && interstitials.size() > 0) {
                    for (adapi.AdWrapper ad : interstitials) {
                        ad.refresh();
                    }
                }
            }
        } else {
            AdConfigManager.getInstance().showInterstitial(activity, location);
        }
    }

    public boolean hasRewardedVideo(String location) {
        boolean ret = false;
        if (rewardedVideos != null && rewardedVideos.size() > 0) {
            for (adapi.RewardedAdBase adWrapper : rewardedVideos) {
                if (adWrapper.hasRewardedVideo(location)) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    public void showRewardedVideo(Activity activity, String location) {
        if (rewardedVideos != null && rewardedVideos.size() > 0) {
            RewardedAdWrapper fallbackAd = null;
            int count = rewardedVideos.size();
            adapi.RewardedAdBase wrapper;
            boolean isShown = false;
            boolean refreshPending = false;
            if (count == 1) {
                wrapper = rewardedVideos.get(0);
                wrapper.show(activity, location);
                isShown = true;

            } else {
                // first wrapper of the fallback type
                for (int i = 0; i < count; i++) {
                    wrapper = rewardedVideos.get(i);
                    if (wrapper instanceof RewardedAdWrapper) {
                        fallbackAd = (RewardedAdWrapper) wrapper;
                        break;
                    }
                }

                for (int i = 0; i < count; i++) {
                    wrapper = rewardedVideos.get(i);

                    if (wrapper instanceof RewardedVideoWrapper) {
                        if (wrapper.isAvailable()) {
                            if (wrapper.hasRewardedVideo(location)) {
                                if (wrapper.needsRefresh() && i == count - 1) {
                                    refreshPending = true;
                                }
                                wrapper.show(activity, location);
                            } else {
                                if (fallbackAd != null) {
                                    fallbackAd.show(activity, location);
                                } else {
                                    continue;
                                }
                            }
                            isShown = true;
                            break;

                        } else {
                            if (i == count - 1) {
                                if (fallbackAd != null) {
                                    refreshPending = true;
                                    isShown = true;
                                    fallbackAd.show(activity, location);
                                    break;
                                }
                                refreshPending = true;
                            }
                        }
                    } else {
                        if (wrapper.isAvailable()) {
                            if (wrapper.needsRefresh() && i == count - 1) {
                                refreshPending = true;
                            }
                            wrapper.show(activity, location);
                            isShown = true;
                            break;
                        } else {
                            if (i == count - 1) {
                                if (fallbackAd != null) {
                                    refreshPending = true;
                                    isShown = true;
                                    fallbackAd.show(activity, location);
                                    break;
                                }
                                refreshPending = true;
                            }
                        }
                    }
                }
            }
            if (!isShown && fallbackAd != null) {
                fallbackAd.show(activity, location);
            }
            // Reset pending state
            rewardedVideoPending = false;
            if (refreshPending) {
                // Set pending state
                rewardedVideoPending = true;

                if (rewardedVideos != null && rewardedVideos.size() > 0) {
                    for (adapi.RewardedAdBase ad : rewardedVideos) {
                        ad.refresh();
                    }
                }
            }
        } else {
            AdConfigManager.getInstance().showRewardedVideoAd(activity, location);
        }
    }

    private void initBannerWithViews(Activity activity, ViewGroup adContainer) {
        initRewardedVideoSdk(activity);
        initBannerSdk(activity);
        attachBanner(activity, adContainer);
    }

    public void setRewardedVideoListener(ads6.BannerListener rewardedVideoListener) {
        this.rewardedVideoListener = rewardedVideoListener;
    }

    public void setInterstitialAdListener(ads6.BannerListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
    }

    private void attachBanner(Activity activity, ViewGroup bannerContainer) {
        // attach banners
        BannerAdManager.getInstance().initialize(activity, bannerContainer);
    }

    public void loadBannerAd(Activity activity, ViewGroup bannerContainer) {
        AdConfigManager.getInstance().initialize(activity, bannerContainer);
        // attach the banners
        initBannerWithViews(activity, bannerContainer);
    }


    public void loadAdsFromConfig(JSONArray placements, String placementName) {
        if (placements != null && placements.length() > 0) {
            // remove if exists
            clearAdUnits(placementName);
            JSONObject jsonNode;
            for (int i = 0; i < placements.length(); i++) {
                jsonNode = placements.optJSONObject(i);
                try {
                    Object objWidth = jsonNode.opt(StringCodec.StringDecoder.decode(new byte[]{}, ""));
                    int width = -1;
                    if (objWidth != null) {
                        try {
                            width = (int) Double.parseDouble(objWidth.toString());
                        } catch (Exception e) {
                        }
                    }
                    Object objHeight = jsonNode.opt(StringCodec.StringDecoder.decode(new byte[]{}, ""));
                    int height = -1;
                    if (objHeight != null) {
                        try {
                            height = (int) Double.parseDouble(objHeight.toString());
                        } catch (Exception e) {
                        }
                    }
                    Object objLoopCount = jsonNode.opt(StringCodec.StringDecoder.decode(new byte[]{}, ""));
                    int loopCount = -1;
                    if (objLoopCount != null) {
                        try {
                            loopCount = (int) Double.parseDouble(objLoopCount.toString());
                        } catch (Exception e) {
                        }
                    }

                    String adUnitId = (String) jsonNode.opt(StringCodec.StringDecoder.decode(new byte[]{}, ""));
                    if (width == 0)
                        width = -1;
                    if (height == 0)
                        height = -1;
                    if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(placementName)) {
                        adapi.BannerAdBase fullscreenWrapper;
                        if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(adUnitId)) {
                            fullscreenWrapper = new FullscreenVideoWrapper(SdkContext.getContext(), adUnitId);
                        } else {
                            fullscreenWrapper = new FullscreenAdWrapper(SdkContext.getContext(), adUnitId);
                        }
                        fullscreenWrapper.setWidth(width);
                        fullscreenWrapper.setHeight(height);
                        fullscreenWrapper.setListener(bannerCallback);
                        banners.add(fullscreenWrapper);
                    } else if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(placementName)) {
                        adapi.AdWrapper interstitial;
                        if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(adUnitId)) {
                            interstitial = new InterstitialWrapper(SdkContext.getContext(), adUnitId);
                            // loop count
                            interstitial.setLoopCount(loopCount);

                        } else {
                            interstitial = new InterstitialAdWrapperEx(SdkContext.getContext(), adUnitId);
                        }
                        interstitial.setWidth(width);
                        interstitial.setHeight(height);
                        interstitial.setListener(interstitialCallback);
                        interstitials.add(interstitial);
                    } else if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(placementName)) {
                        adapi.RewardedAdBase rewardedVideo;
                        if (StringCodec.StringDecoder.decode(new byte[]{}, "").equals(adUnitId)) {
                            rewardedVideo = new RewardedVideoWrapper(SdkContext.getContext(), adUnitId);
                            // loop count
                            rewardedVideo.setLoopCount(loopCount);
                        } else {
                            rewardedVideo = new RewardedAdWrapper(SdkContext.getContext(), adUnitId);
                        }
                        rewardedVideo.setWidth(width);
                        rewardedVideo.setHeight(height);
                        rewardedVideo.setListener(rewardedVideoCallback);
                        rewardedVideos.add(rewardedVideo);
                    }
                    Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + placementName + StringCodec.StringDecoder.decode(new byte[]{}, "") + adUnitId + StringCodec.StringDecoder.decode(new byte[]{}, "") + width + StringCodec.StringDecoder.decode(new byte[]{}, "") + height);
                } catch (Exception e) {
                    loadAdUnits(placementName);
                }
            }
        }
        // make sure a default unit exists when the list is still empty
        loadAdUnits(placementName);

        // load bannerAd
        if (canShowAds()) {
            if (banners != null && banners.size() > 0) {
                for (int i = 0; i < banners.size(); i++)
                    banners.get(i).load();
            }
        }

        // load interstitial
        if (canShowAds()) {
            if (interstitials != null && interstitials.size() > 0) {
                for (int i = 0; i < interstitials.size(); i++)
                    interstitials.get(i).load();
            }
        }

        // load rewarded video
        if (canShowAds()) {
            if (rewardedVideos != null && rewardedVideos.size() > 0) {
                for (int i = 0; i < rewardedVideos.size(); i++)
                    rewardedVideos.get(i).load();
            }
        }
    }

    public void setBannerListener(ads6.BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void showBanner(Activity activity, int placement) {
        if (banners != null && banners.size() > 0) {
            int pos = 0;
            adapi.BannerAdBase fallbackBanner = null;
            int count = banners.size();
            if (count == 1) {
                fallbackBanner = banners.get(pos);
                fallbackBanner.show(activity, placement);

            } else {
                for (int i = 0; i < count; i++) {
                    if (banners.get(i) instanceof FullscreenAdWrapper) {
                        fallbackBanner = banners.get(i);
                        break;
                    }
                }
                while (pos < count) {
                    adapi.BannerAdBase wrapper = banners.get(pos);
                    if (wrapper.isAvailable()) {
                        wrapper.show(activity, placement);
                        break;
                    } else {
                        if (pos == count - 1) {
                            for (adapi.BannerAdBase adWrapper : banners) {
                                adWrapper.refresh();
                            }
                            if (fallbackBanner != null) {
                                fallbackBanner.show(activity, placement);
                            }
                        }
                    }
                    pos++;
                }
            }
        } else {
            AdConfigManager.getInstance().setBannerPosition(activity, placement);
        }
    }
}
