/*
 * Passes each payment result event string unchanged to AdRouter.onResult.
 */
package ads.bridge2;

import offerwall.ResultCallback;

import ads.bridge.AdRouter;

class PayResultListener implements ResultCallback {

    final ViewHandler viewHandler;

    PayResultListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onResult(String event) {
        AdRouter.getInstance().onResult(event);
    }
}
