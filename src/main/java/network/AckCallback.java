/*
 * Handles the server reply to an acknowledgement request made for PurchaseManager. An empty reply
 * is ignored and any other reply is parsed as AckResponse. A nonzero code is logged as an error
 * with the server message, and code 0 records a tracker int event with value 1.
 */
package network;

import android.text.TextUtils;
import android.util.Log;

import com.unity3d.sdk.core.SdkInitializer;

import network.StringCodec;
import app.device.Tracker;
import events.ResultListener;

import protocol.Message2;

import responses.AckResponse;

class AckCallback implements ResultListener {

    final PurchaseManager outer;

    AckCallback(PurchaseManager outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Message2 data) {
        if (!TextUtils.isEmpty(data.text)) {
            AckResponse response = SdkInitializer.getAdTracker().fromJson(data.text,
                    AckResponse.class);
            // The server code is checked before anything else, so the tracker event is counted
            // only for successful replies.
            if (response.code != 0) {
                Log.e(StringCodec.decode(new byte[]{}, ""), response.message);
            } else {
                Tracker.trackIntEvent(StringCodec.decode(new byte[]{}, ""), 1, true);
            }
        }
    }
}
