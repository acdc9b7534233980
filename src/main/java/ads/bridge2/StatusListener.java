package ads.bridge2;

import adstatus.StatusCallback;

import ads.bridge.AdRouter;

class StatusListener implements StatusCallback {

    final ViewHandler viewHandler;

    StatusListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onLoaded(String e) {
        AdRouter.getInstance().onBannerEvent(e);
    }

    @Override
    public void onLoadFailed(String e) {
        AdRouter.getInstance().onBannerEvent(e);
    }

    @Override
    public void onShown(String e) {
        // an ad is shown
        AdRouter.getInstance().onBannerEvent(e);
    }

    @Override
    public void onDismissed(String e) {
        // an ad is dismissed
        AdRouter.getInstance().onBannerEvent(e);
    }
}
