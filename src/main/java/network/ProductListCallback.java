/*
 * Forwards a non-empty reply to the product query in OrderManager to handleProductList, which
 * rebuilds the product cache and rules; empty replies are dropped.
 */
package network;

import android.text.TextUtils;

import events.ResultListener;

import protocol.Message2;

class ProductListCallback implements ResultListener {

    final OrderManager outer;

    ProductListCallback(OrderManager outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Message2 data) {
        if (!TextUtils.isEmpty(data.text)) {
            outer.handleProductList(data.text);
        }
    }
}
