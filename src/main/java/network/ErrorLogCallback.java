/*
 * Parses a non-empty server reply as a LogResponse and logs the server message as an error when
 * its code is nonzero; a zero code or an empty reply does nothing.
 */
package network;

import android.text.TextUtils;
import android.util.Log;

import com.unity3d.sdk.core.SdkInitializer;

import network.StringCodec;
import events.ResultListener;

import protocol.Message2;

import responses.LogResponse;

class ErrorLogCallback implements ResultListener {

    final PurchaseManager outer;

    ErrorLogCallback(PurchaseManager outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Message2 data) {
        // A null or empty text skips parsing, so fromJson only ever sees a non-empty body.
        if (!TextUtils.isEmpty(data.text)) {
            LogResponse response = SdkInitializer.getAdTracker()
                    .fromJson(data.text, LogResponse.class);
            if (response.code != 0) {
                Log.e(StringCodec.decode(new byte[]{}, ""), response.message);
            }
        }
    }
}
