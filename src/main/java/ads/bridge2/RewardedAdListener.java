package ads.bridge2;

import ads6.BannerListener;

import ads.bridge.AdRouter;

import ads.controller.AnalyticsTracker;

class RewardedAdListener implements BannerListener {

    final ViewHandler viewHandler;

    RewardedAdListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onAdLoaded(String e) {}

    @Override
    public void onAdFailed(String e) {}

    @Override
    public void onAdShown(String e) {
        // a rewarded video is shown
        AnalyticsTracker.getInstance().recordSession();
        AdRouter.getInstance().onRewardedShown(e);
    }

    @Override
    public void onAdClicked(String e) {
        // a rewarded video is clicked
        AdRouter.getInstance().onRewardedClicked(e);
    }

    @Override
    public void onAdRewarded(String e) {
        // a rewarded video watched
        AdRouter.getInstance().onRewardedRewarded(e);
    }

    @Override
    public void onAdClosed(String e) {
        // a rewarded video is closed
        AdRouter.getInstance().onRewardedVideoAdClosed(e);
    }
}
