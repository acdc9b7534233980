/*
 * Adapts BannerListener callbacks for interstitial ads: shown, closed and clicked events go
 * unchanged to the matching AdRouter methods, while loaded, failed and rewarded callbacks are
 * ignored.
 */
package ads.bridge2;

import ads6.BannerListener;

import ads.bridge.AdRouter;

class InterstitialAdListener implements BannerListener {

    final ViewHandler viewHandler;

    InterstitialAdListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    /**
     * Load, failure and reward callbacks are accepted and dropped, so AdRouter hears nothing for
     * them.
     */
    @Override
    public void onAdLoaded(String event) {}

    @Override
    public void onAdFailed(String event) {}

    @Override
    public void onAdRewarded(String event) {}

    @Override
    public void onAdShown(String event) {
        // an interstitial ad is shown
        AdRouter.getInstance().onInterstitialShown(event);
    }

    @Override
    public void onAdClosed(String event) {
        // an interstitial ad is closed
        AdRouter.getInstance().onInterstitialClosed(event);
    }

    @Override
    public void onAdClicked(String event) {
        // an interstitial ad is clicked
        AdRouter.getInstance().onInterstitialAdClicked(event);
    }
}
