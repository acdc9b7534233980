package ads.controller;

import ads4.InterstitialAdManager;

/**
 * Bridge for banner ad events
 */
class BannerAdBridge implements mediation.BannerListener {

    final AdManager2 adManager;

    BannerAdBridge(AdManager2 adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onBannerLoaded(mediation.RewardedVideoAdBase ad) {
        if (adManager.rewardedAdListener != null) {
            adManager.rewardedAdListener.onBannerLoaded(ad);
        }
    }

    @Override
    public void onBannerOpened(mediation.RewardedVideoAdBase ad) {
        if (adManager.rewardedAdListener != null) {
            adManager.rewardedAdListener.onBannerOpened(ad);
        }
    }

    @Override
    public void onBannerClosed(mediation.RewardedVideoAdBase ad) {
        if (adManager.rewardedAdListener != null) {
            adManager.rewardedAdListener.onBannerClosed(ad);
        }
        InterstitialAdManager.getInstance().updateLastAdTime();
    }

    @Override
    public void onBannerImpression(mediation.RewardedVideoAdBase ad) {
        if (adManager.rewardedAdListener != null) {
            adManager.rewardedAdListener.onBannerImpression(ad);
        }
    }
}
