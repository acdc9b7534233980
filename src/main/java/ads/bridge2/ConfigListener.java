package ads.bridge2;

import offerwall.ResultCallback;

import ads.bridge.AdRouter;

class ConfigListener implements ResultCallback {

    final ViewHandler viewHandler;

    ConfigListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onResult(String e) {
        AdRouter.getInstance().onResult(e);
    }
}
