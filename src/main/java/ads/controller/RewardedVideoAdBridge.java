/*
 * Passes the four rewarded video events to AdConfigManager's rewardedAdListener, reading the field
 * again on each call and skipping it when null. A close also calls updateLastAdTime on the
 * InterstitialAdManager singleton.
 */
package ads.controller;

import ads4.InterstitialAdManager;

/**
 * Bridge for rewarded video ad events
 */
class RewardedVideoAdBridge implements ads.VideoAdCallback {

    /**
     * Its rewardedAdListener field is read directly and may change between events.
     */
    final AdConfigManager adManager;

    RewardedVideoAdBridge(AdConfigManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdShown(ads.RewardedVideoAdBase ad) {
        if (adManager.rewardedAdListener != null) {
            adManager.rewardedAdListener.onAdShown(ad);
        }
    }

    @Override
    public void onAdRewarded(ads.RewardedVideoAdBase ad) {
        if (adManager.rewardedAdListener != null) {
            adManager.rewardedAdListener.onAdRewarded(ad);
        }
    }

    @Override
    public void onAdClosed(ads.RewardedVideoAdBase ad) {
        if (adManager.rewardedAdListener != null) {
            adManager.rewardedAdListener.onAdClosed(ad);
        }
        // Runs after the listener, and also when no listener is set, so every close that returns
        // normally from the listener is recorded.
        InterstitialAdManager.getInstance().updateLastAdTime();
    }

    @Override
    public void onAdClicked(ads.RewardedVideoAdBase ad) {
        if (adManager.rewardedAdListener != null) {
            adManager.rewardedAdListener.onAdClicked(ad);
        }
    }
}
