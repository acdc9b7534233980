/*
 * Keeps the offer id and type of one external payment request so that its reply can be matched to
 * that offer in ExternalPayManager.deliverResult.
 */
package network;

import events.ResultListener;

import protocol.Message2;

class ExternalPayCallback implements ResultListener {

    final ExternalPayManager outer;
    final String payId;
    final int payType;

    ExternalPayCallback(ExternalPayManager outer, String payId, int payType) {
        this.outer = outer;
        this.payId = payId;
        this.payType = payType;
    }

    @Override
    public void onResult(Message2 data) {
        // The raw reply text is passed on as is; all parsing happens in deliverResult.
        outer.deliverResult(payId, payType, data.text);
    }
}
