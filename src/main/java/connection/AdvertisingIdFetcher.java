/*
 * Background thread that reads the Google Play advertising id. When the id is non-empty it is
 * stored through AppUtils and given to Tracker, and it may set ServerConnection.adIdAvailable, the
 * flag AdIdPoller checks to end its wait early.
 */
package connection;

import network.StringCodec.StringDecoder;
import app.device.Tracker;
import app.sysinfo.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class AdvertisingIdFetcher extends Thread {
    final ServerConnection serverConnection;
    final Context context;

    AdvertisingIdFetcher(ServerConnection serverConnection, Context context) {
        super();
        this.serverConnection = serverConnection;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // getAdvertisingIdInfo blocks and must not run on the main thread; if it or any later
            // step throws, run ends without setting the flag, and AdIdPoller then ends the wait on
            // its own count.
            AdvertisingIdClient.Info advertisingIdInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            String rawId = advertisingIdInfo.getId();
            if (!TextUtils.isEmpty(rawId)) {
                AppUtils.setString(this.context, StringDecoder.decode(new byte[]{}, ""), rawId);
                Tracker.setAdvertisingId(rawId);
                // The flag is set only when the id differs from a decoded comparison value; an id
                // equal to it is still stored and passed to Tracker.
                if (!TextUtils.equals(rawId,
                        StringDecoder.decode(new byte[]{}, ""))) {
                    this.serverConnection.adIdAvailable = true;
                }
            }
            Log.v(StringDecoder.decode(new byte[]{}, ""),
                    new StringBuilder().append("").append(rawId).toString());
        } catch (Exception ignored) {
        }
    }

}
