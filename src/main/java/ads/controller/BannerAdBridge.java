/*
 * Forwards each banner callback to the matching method of the AdConfigManager's bannerAdListener,
 * passing the ad label unchanged. Events are dropped while that listener is null. The listener is
 * read on every event rather than captured, so replacing it on the manager applies to the next
 * callback.
 */
package ads.controller;

import ads4.AdEventListener;

/**
 * Bridge for banner ad events
 */
class BannerAdBridge implements AdEventListener {

    final AdConfigManager adManager;

    BannerAdBridge(AdConfigManager adManager) {
        this.adManager = adManager;
    }

    /**
     * onAdLoadFailed maps to onAdFailed and onAdDisplayed maps to onAdShown; the other callbacks
     * keep their names.
     */
    @Override
    public void onAdLoadFailed(String adLabel) {
        if (adManager.bannerAdListener != null) {
            adManager.bannerAdListener.onAdFailed(adLabel);
        }
    }

    @Override
    public void onAdDisplayed(String adLabel) {
        if (adManager.bannerAdListener != null) {
            adManager.bannerAdListener.onAdShown(adLabel);
        }
    }

    @Override
    public void onAdClicked(String adLabel) {
        if (adManager.bannerAdListener != null) {
            adManager.bannerAdListener.onAdClicked(adLabel);
        }
    }

    @Override
    public void onAdClosed(String adLabel) {
        if (adManager.bannerAdListener != null) {
            adManager.bannerAdListener.onAdClosed(adLabel);
        }
    }

    @Override
    public void onAdLoaded(String adLabel) {
        if (adManager.bannerAdListener != null) {
            adManager.bannerAdListener.onAdLoaded(adLabel);
        }
    }

    @Override
    public void onAdRewarded(String adLabel) {
        if (adManager.bannerAdListener != null) {
            adManager.bannerAdListener.onAdRewarded(adLabel);
        }
    }
}
