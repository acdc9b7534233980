package network;

import android.text.TextUtils;

import events.ResultListener;

import protocol.Message2;

class PayResultCallback implements ResultListener {

    final PurchaseManager2 outer;
    final int requestId;

    PayResultCallback(PurchaseManager2 outer, int requestId) {
        this.outer = outer;
        this.requestId = requestId;
    }

    @Override
    public void onResult(Message2 data) {
        if (!TextUtils.isEmpty(data.text)) {
            outer.notifyPayResult(requestId, data.text,
                    outer.getProductType(outer.productsById.get(requestId)));
        }
    }
}
