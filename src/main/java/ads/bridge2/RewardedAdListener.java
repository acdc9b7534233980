/*
 * Adapts BannerListener callbacks for rewarded videos: shown, clicked, rewarded and closed events
 * go unchanged to AdRouter, while load and failure events are ignored.
 */
package ads.bridge2;

import ads6.BannerListener;

import ads.bridge.AdRouter;

import ads.controller.AnalyticsTracker;

class RewardedAdListener implements BannerListener {

    final ViewHandler viewHandler;

    RewardedAdListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    /**
     * Load and failure callbacks are dropped.
     */
    @Override
    public void onAdLoaded(String event) {}

    @Override
    public void onAdFailed(String event) {}

    @Override
    public void onAdShown(String event) {
        // a rewarded video is shown
        AnalyticsTracker.getInstance().recordSession();
        // AnalyticsTracker records a session just before this, so each shown rewarded video counts
        // as a session; interstitial shows do not.
        AdRouter.getInstance().onRewardedShown(event);
    }

    @Override
    public void onAdClicked(String event) {
        // a rewarded video is clicked
        AdRouter.getInstance().onRewardedClicked(event);
    }

    @Override
    public void onAdRewarded(String event) {
        // a rewarded video watched
        AdRouter.getInstance().onRewardedRewarded(event);
    }

    @Override
    public void onAdClosed(String event) {
        // a rewarded video is closed
        AdRouter.getInstance().onRewardedVideoAdClosed(event);
    }
}
