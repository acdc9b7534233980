/*
 * Forwards a non-empty reply to OrderManager.queryOrders into handleOrderList; a null or empty
 * reply text is dropped without notifying anyone.
 */
package network;

import android.text.TextUtils;

import events.ResultListener;

import protocol.Message2;

class OrderListCallback implements ResultListener {

    final OrderManager outer;

    OrderListCallback(OrderManager outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Message2 data) {
        if (!TextUtils.isEmpty(data.text)) {
            outer.handleOrderList(data.text);
        }
    }
}
