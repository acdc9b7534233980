/*
 * Sends offerwall success and failure events, each with its event string, to the matching AdRouter
 * methods.
 */
package ads.bridge2;

import offerwall.OfferListener;

import ads.bridge.AdRouter;

class OfferWallListener implements OfferListener {

    final ViewHandler viewHandler;

    OfferWallListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onSuccess(String event) {
        AdRouter.getInstance().onOfferSuccess(event);
    }

    @Override
    public void onFailure(String event) {
        AdRouter.getInstance().onOfferFailure(event);
    }
}
