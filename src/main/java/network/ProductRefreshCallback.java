/*
 * Passes a non-empty product details reply to PurchaseManager.handleProductDetails; a null or
 * empty reply text is ignored and nothing is called.
 */
package network;

import android.text.TextUtils;

import events.ResultListener;

import protocol.Message2;

class ProductRefreshCallback implements ResultListener {

    final PurchaseManager outer;

    ProductRefreshCallback(PurchaseManager outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Message2 data) {
        if (!TextUtils.isEmpty(data.text)) {
            outer.handleProductDetails(data.text);
        }
    }
}
