/*
 * Handles the reply to OrderManager.reportOrderStatus: a non-empty reply goes to notifyPayResult
 * with the product id and the type looked up in productsById, using the default type if the id is
 * not cached.
 */
package network;

import android.text.TextUtils;

import events.ResultListener;

import protocol.Message2;

class PayResultCallback implements ResultListener {

    final OrderManager outer;
    final int productId;

    PayResultCallback(OrderManager outer, int productId) {
        this.outer = outer;
        this.productId = productId;
    }

    @Override
    public void onResult(Message2 data) {
        if (!TextUtils.isEmpty(data.text)) {
            outer.notifyPayResult(productId, data.text,
                    outer.getProductType(outer.productsById.get(productId)));
        }
    }
}
