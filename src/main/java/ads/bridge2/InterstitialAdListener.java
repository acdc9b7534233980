package ads.bridge2;

import ads6.BannerListener;

import ads.bridge.AdRouter;

class InterstitialAdListener implements BannerListener {

    final ViewHandler viewHandler;

    InterstitialAdListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onAdLoaded(String e) {}

    @Override
    public void onAdFailed(String e) {}

    @Override
    public void onAdRewarded(String e) {}

    @Override
    public void onAdShown(String e) {
        // an interstitial ad is shown
        AdRouter.getInstance().onInterstitialShown(e);
    }

    @Override
    public void onAdClosed(String e) {
        // an interstitial ad is closed
        AdRouter.getInstance().onInterstitialClosed(e);
    }

    @Override
    public void onAdClicked(String e) {
        // an interstitial ad is clicked
        AdRouter.getInstance().onInterstitialAdClicked(e);
    }
}
