/*
 * Runnable that queries purchase history for one product type and passes the result to a
 * PurchaseHistoryCallback built around this task.
 */
package app.billing;

import network.StringCodec;

/**
 *
 * Product SKU query task.
 *
 */
class SkuQueryTask implements Runnable {
    final BillingManager billingManager;
    final String sku;
    
    SkuQueryTask(BillingManager billingManager, String sku) {
        this.billingManager = billingManager;
        this.sku = sku;
    }

    @Override
    public void run() {
        // The query is skipped only when the type matches the decoded constant and the manager
        // reports subscriptions as unsupported.
        if (!sku.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))
                || billingManager.isSubscriptionSupported()) {
            billingManager.billingClient.queryPurchaseHistoryAsync(sku, new PurchaseHistoryCallback(this));
        }
    }
}
