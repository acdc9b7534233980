/*
 * Handles the billing client's answer to a consume request for one purchase. On OK it records the
 * purchase as processed, notifies the manager's listener, then logs a purchase event whose price
 * and currency are looked up through BillingFacade, and finally resets the manager. Any other
 * response code is ignored, with no callback and no event.
 */
package app.billing;

import network.StringCodec;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 *
 * Implementation of {@link ConsumeResponseListener} for purchase.
 *
 */
class ConsumeResultListener implements ConsumeResponseListener {
    final BillingManager billingManager;
    final Purchase purchase;
    
    ConsumeResultListener(BillingManager billingManager, Purchase purchase) {
        this.billingManager = billingManager;
        this.purchase = purchase;
    }
    
    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The purchase is recorded as processed before the listener hears of it.
            billingManager.processedPurchases.add(purchase);
            
            // With no listener there is no notification, but the event below is still logged.
            if (null != billingManager.listener) {
                billingManager.listener.onPurchasesUpdated(purchase);
                billingManager.listener.notifyPurchaseResult(billingResult, purchase, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            }
            DebugLog.verbose(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + purchase.getOriginalJson());

            // An empty first sku means no event is logged and the manager is not reset.
            if (!TextUtils.isEmpty(billingManager.getFirstSku(purchase))) {
                long purchaseTime = -1;
                try {
                    // A value that fails to parse leaves -1, which logPurchase then omits because
                    // it is not positive.
                    purchaseTime = Long.parseLong(billingManager.currentPurchaseTime);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                BillingFacade.logPurchase(BillingEvents.EVENT_QUERY_DETAILS, null, billingManager.getFirstSku(purchase), StringCodec.StringDecoder.decode(new byte[]{}, ""),
                        purchaseTime,
                        purchase.getOrderId(),
                        BillingFacade.getPriceMicros(billingManager.getFirstSku(purchase)) / 1000000.0,
                        BillingFacade.getCurrencyCode(billingManager.getFirstSku(purchase)));
                // Runs only after currentPurchaseTime has been read above.
                billingManager.reset();
            }
        }
    }
}
