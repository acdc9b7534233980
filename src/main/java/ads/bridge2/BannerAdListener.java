/*
 * Banner listener that sends shown, closed and clicked events to the matching AdRouter methods,
 * passing the event string unchanged. Loaded, failed and rewarded events are dropped here.
 */
package ads.bridge2;

import ads6.BannerListener;

import ads.bridge.AdRouter;

class BannerAdListener implements BannerListener {

    final ViewHandler viewHandler;

    BannerAdListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onAdShown(String event) {
        AdRouter.getInstance().onBannerShown(event);
    }

    /**
     * A failure is dropped, so AdRouter never hears of it from this listener.
     */
    @Override
    public void onAdFailed(String event) {}

    @Override
    public void onAdLoaded(String event) {}

    @Override
    public void onAdClosed(String event) {
        // an ad is closed
        AdRouter.getInstance().onBannerClosed(event);
    }

    @Override
    public void onAdClicked(String event) {
        // an ad is clicked
        AdRouter.getInstance().onBannerClicked(event);
    }

    @Override
    public void onAdRewarded(String event) {}
}
