/*
 * Handles the billing client's answer to an acknowledge request for one purchase. On OK it records
 * the purchase as processed, notifies the manager's listener, then logs a purchase event and
 * resets the manager, as the consume listener does. Any other response code is ignored.
 */
package app.billing;

import network.StringCodec;

import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 *
 * Implementation of {@link AcknowledgePurchaseResponseListener} for purchase.
 *
 */
class PurchaseResultListener implements AcknowledgePurchaseResponseListener {
    final BillingManager billingManager;
    final Purchase purchase;
    
    PurchaseResultListener(BillingManager billingManager, Purchase purchase) {
        this.billingManager = billingManager;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingManager.processedPurchases.add(purchase);
            // With no listener there is no notification, but the event is still logged.
            if (null != billingManager.listener) {
                billingManager.listener.onPurchasesUpdated(purchase);
                billingManager.listener.notifyPurchaseResult(billingResult, purchase, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            }
            DebugLog.verbose(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + purchase.getOriginalJson());
            // An empty first sku means no event is logged and the manager is not reset.
            if (!TextUtils.isEmpty(billingManager.getFirstSku(purchase))) {
                // The purchase time is always -1 here, so logPurchase leaves that field out; the
                // price is micros divided by one million.
                BillingFacade.logPurchase(BillingEvents.EVENT_QUERY_DETAILS, null, billingManager.getFirstSku(purchase), StringCodec.StringDecoder.decode(new byte[]{}, ""),
                        -1, purchase.getOrderId(),
                        BillingFacade.getPriceMicros(billingManager.getFirstSku(purchase)) / 1000000.0,
                        BillingFacade.getCurrencyCode(billingManager.getFirstSku(purchase)));
                billingManager.reset();
            }
        }
    }
}
