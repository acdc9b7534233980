/*
 * Handles the Tapjoy connect result: a failure is only logged, while success fetches the balance
 * and then registers the earned-currency listener.
 */
package tapjoy.bridge;

import network.StringCodec;

import android.util.Log;

import com.tapjoy.TJConnectListener;

class ConnectListener implements TJConnectListener {
    final TapjoyAds tapjoyAds;

    ConnectListener(TapjoyAds ads) {
        this.tapjoyAds = ads;
    }

    @Override
    public void onConnectFailure() {
        Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
    }

    @Override
    public void onConnectSuccess() {
        Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
        // The balance fetch is requested before the earned-currency listener is registered.
        this.tapjoyAds.fetchBalance();
        this.tapjoyAds.setCurrencyListener();
    }
}
