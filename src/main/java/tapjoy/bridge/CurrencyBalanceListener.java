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
            JSONObject e = new JSONObject();
            e.putOpt(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
            e.putOpt(StringCodec.StringDecoder.decode(new byte[0], ""), this.tapjoyAds.placementName);
            e.putOpt(StringCodec.StringDecoder.decode(new byte[0], ""), currencyName);
            e.putOpt(StringCodec.StringDecoder.decode(new byte[0], ""), amount);
            if (this.tapjoyAds.listener != null) {
                this.tapjoyAds.listener.onFailure(this.tapjoyAds.buildBalanceJson(currencyName, amount));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void onGetCurrencyBalanceResponseFailure(String error) {
        Log.i(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], "") + error);
    }
}
