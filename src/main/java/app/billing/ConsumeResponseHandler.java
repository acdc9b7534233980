/*
 * Passes only the response code of a consume call to the billing manager's listener as a consume
 * event; the purchase token is not passed on.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 *
 * Reports the result of consuming a purchase token.
 *
 */
class ConsumeResponseHandler implements ConsumeResponseListener {
    final BillingManager billingManager;

    ConsumeResponseHandler(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        billingManager.listener.onSkuEvent(BillingEvents.EVENT_PURCHASE_CONSUME, billingResult.getResponseCode());
    }
}
