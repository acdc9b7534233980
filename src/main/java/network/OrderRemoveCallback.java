/*
 * Handles the server reply to a consume request for one order of PurchaseManager. A non-empty
 * reply is parsed as ConsumeResponse, and a nonzero code is logged as an error. On code 0 a
 * tracker int event with value 1 is recorded and the order id is removed from
 * PurchaseManager.pendingPurchases.
 */
package network;

import android.text.TextUtils;
import android.util.Log;

import com.unity3d.sdk.core.SdkInitializer;

import network.StringCodec;
import app.device.Tracker;
import events.ResultListener;

import protocol.Message2;

import responses.ConsumeResponse;

class OrderRemoveCallback implements ResultListener {

    final String orderId;
    final PurchaseManager outer;

    OrderRemoveCallback(PurchaseManager outer, String orderId) {
        this.outer = outer;
        this.orderId = orderId;
    }

    @Override
    public void onResult(Message2 data) {
        if (!TextUtils.isEmpty(data.text)) {
            ConsumeResponse response = SdkInitializer.getAdTracker().fromJson(data.text,
                    ConsumeResponse.class);
            if (response.code != 0) {
                Log.e(StringCodec.decode(new byte[]{}, ""), response.message);
            } else {
                Tracker.trackIntEvent(StringCodec.decode(new byte[]{}, ""), 1, true);
                // A null or empty orderId skips the removal, so a consume without an id still
                // records the event.
                if (!TextUtils.isEmpty(orderId)) {
                    outer.pendingPurchases.remove(orderId);
                }
            }
        }
    }
}
