/*
 * Receives the Tapjoy currency balance reply, logs it and hands a JSON summary built by TapjoyAds
 * to the registered OfferListener; a failed balance request is only logged.
 */
package tapjoy.bridge;

import network.StringCodec;

import android.util.Log;

import com.tapjoy.TJGetCurrencyBalanceListener;

import org.json.JSONObject;

class CurrencyBalanceListener implements TJGetCurrencyBalanceListener {
    final TapjoyAds tapjoyAds;

    CurrencyBalanceListener(TapjoyAds ads) {
        this.tapjoyAds = ads;
    }

    @Override
    public void onGetCurrencyBalanceResponse(String currencyName, int amount) {
        Log.d(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], "") + currencyName + StringCodec.StringDecoder.decode(new byte[0], "") + amount);

        try {
            JSONObject json = new JSONObject();
            json.putOpt(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
            json.putOpt(StringCodec.StringDecoder.decode(new byte[0], ""), this.tapjoyAds.placementName);
            json.putOpt(StringCodec.StringDecoder.decode(new byte[0], ""), currencyName);
            json.putOpt(StringCodec.StringDecoder.decode(new byte[0], ""), amount);
            // The listener is optional; with none set through setBalanceCallback, the reply is
            // only logged. The balance JSON is delivered through onFailure, not onSuccess.
            if (this.tapjoyAds.listener != null) {
                this.tapjoyAds.listener.onFailure(this.tapjoyAds.buildBalanceJson(currencyName, amount));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetCurrencyBalanceResponseFailure(String error) {
        Log.i(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], "") + error);
    }
}
