package ads.bridge2;

import ads6.BannerListener;

import ads.bridge.AdRouter;

class AdClickListener implements BannerListener {

    final ViewHandler viewHandler;

    AdClickListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onAdShown(String e) {
        AdRouter.getInstance().onBannerShown(e);
    }

    @Override
    public void onAdFailed(String e) {}

    @Override
    public void onAdLoaded(String e) {}

    @Override
    public void onAdClosed(String e) {
        // an ad is closed
        AdRouter.getInstance().onBannerClosed(e);
    }

    @Override
    public void onAdClicked(String e) {
        // an ad is clicked
        AdRouter.getInstance().onBannerClicked(e);
    }

    @Override
    public void onAdRewarded(String e) {}
}
