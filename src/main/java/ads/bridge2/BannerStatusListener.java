/*
 * Sends every banner status change (loaded, load failed, shown and dismissed) to the same
 * AdRouter.onBannerEvent, so only the event string tells the cases apart.
 */
package ads.bridge2;

import adstatus.StatusCallback;

import ads.bridge.AdRouter;

class BannerStatusListener implements StatusCallback {

    final ViewHandler viewHandler;

    BannerStatusListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onLoaded(String event) {
        AdRouter.getInstance().onBannerEvent(event);
    }

    @Override
    public void onLoadFailed(String event) {
        AdRouter.getInstance().onBannerEvent(event);
    }

    @Override
    public void onShown(String event) {
        // an ad is shown
        AdRouter.getInstance().onBannerEvent(event);
    }

    @Override
    public void onDismissed(String event) {
        // an ad is dismissed
        AdRouter.getInstance().onBannerEvent(event);
    }
}
