package ads.bridge2;

import offerwall.OfferListener;

import ads.bridge.AdRouter;

class SessionListener implements OfferListener {

    final ViewHandler viewHandler;

    SessionListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onSuccess(String e) {
        AdRouter.getInstance().onOfferSuccess(e);
    }

    @Override
    public void onFailure(String e) {
        AdRouter.getInstance().onOfferFailure(e);
    }
}
