/*
 * Receives the sku-detail result for one product type and updates that type's loaded and ok flags
 * in BillingManager2, which isReady reads. The returned details are only counted in the log, not
 * stored. Once both loaded flags are true it tells the app callback that sku details are loaded.
 */
package app.billing;

import network.StringCodec;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 *
 * Implementation of {@link SkuDetailsResponseListener} for sku query.
 *
 */
class SkuDetailsListener implements SkuDetailsResponseListener {
    
    final BillingManager2 billingManager2;
    /**
     * Holds the product type passed by querySkus, not a single sku id.
     */
    final String sku;
    
    SkuDetailsListener(BillingManager2 billingManager2, String sku) {
        this.billingManager2 = billingManager2;
        this.sku = sku;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
        // A null result is treated as success.
        if (responseCode == null
                || responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.d(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + sku);
            if (null != skuDetailsList) {
                Log.d(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + skuDetailsList.size());
            }
            // Any type other than the in-app constant sets the subscription flags.
            if (TextUtils.equals(sku, StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
                billingManager2.inAppSkuLoaded = true;
                billingManager2.inAppSkuOk = true;
            } else {
                billingManager2.subsSkuLoaded = true;
                billingManager2.subsSkuOk = true;
            }
        } else { //error occurs
            // On error no flag changes, so this type's loaded flag stays false as querySkus left
            // it.
            Log.d(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + sku
                    + StringCodec.StringDecoder.decode(new byte[]{}, "") + responseCode.getResponseCode() + StringCodec.StringDecoder.decode(new byte[]{}, "") + responseCode.getDebugMessage());
        }
        // Example: with both types configured, the in-app reply alone does not fire the callback,
        // but the subscription reply then does. With one type configured the other flag is already
        // true, so the first successful reply fires it.
        if (billingManager2.inAppSkuLoaded && billingManager2.subsSkuLoaded) {
            GlobalState.billingCallback.onSkuDetailsLoaded();
        }
    }
}
