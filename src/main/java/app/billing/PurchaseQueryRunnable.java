/*
 * Runs the synchronous in-app purchase query on the manager's client, reports its response code as
 * a query event, then hands the whole result to onPurchaseHistory.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

/**
 *
 * Queries the purchases the user owns and hands them to the billing manager.
 *
 */
class PurchaseQueryRunnable implements Runnable {
    final BillingManager billingManager;

    PurchaseQueryRunnable(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void run() {
        // Only in-app products are queried; subscriptions are left out.
        Purchase.PurchasesResult result = billingManager.billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        billingManager.listener.onSkuEvent(BillingEvents.EVENT_QUERY_PURCHASES, result.getResponseCode());
        billingManager.onPurchaseHistory(result);
    }
}
