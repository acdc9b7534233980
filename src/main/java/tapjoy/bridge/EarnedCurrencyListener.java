/*
 * Reacts to currency earned through Tapjoy: it logs the amount, passes a balance JSON to the
 * OfferListener's onSuccess and records a tracking event for the current placement.
 */
package tapjoy.bridge;

import network.StringCodec;

import android.util.Log;

import com.tapjoy.TJEarnedCurrencyListener;

class EarnedCurrencyListener implements TJEarnedCurrencyListener {
    final TapjoyAds tapjoyAds;

    EarnedCurrencyListener(TapjoyAds ads) {
        this.tapjoyAds = ads;
    }

    @Override
    public void onEarnedCurrency(String currencyName, int amount) {
        Log.i(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], "") + amount + " " + currencyName);
        if (this.tapjoyAds.listener != null) {
            this.tapjoyAds.listener.onSuccess(this.tapjoyAds.buildBalanceJson(currencyName, amount));
        }

        // The event is reported even when no listener is set; the placement name fills both the
        // placement and target fields, and the value is zero.
        this.tapjoyAds.reportEvent(StringCodec.StringDecoder.decode(new byte[0], ""),
                StringCodec.StringDecoder.decode(new byte[0], ""),
                this.tapjoyAds.placementName, StringCodec.StringDecoder.decode(new byte[0], ""),
                StringCodec.StringDecoder.decode(new byte[0], ""), 0.0, "", "",
                StringCodec.StringDecoder.decode(new byte[0], ""), this.tapjoyAds.placementName);
    }
}
