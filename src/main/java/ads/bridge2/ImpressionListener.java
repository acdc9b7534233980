/*
 * Forwards each SDK impression event string unchanged to the AdRouter singleton, keeping the
 * ViewHandler that created it.
 */
package ads.bridge2;

import impressions.ImpressionCallback;

import ads.bridge.AdRouter;

class ImpressionListener implements ImpressionCallback {

    final ViewHandler viewHandler;

    ImpressionListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onImpression(String event) {
        // an ad is impressed
        AdRouter.getInstance().onImpression(event);
    }
}
