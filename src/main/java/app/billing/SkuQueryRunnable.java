/*
 * Builds a details request from the given SKU ids and type and sends it on the manager's billing
 * client. In the callback it reports the response code, stores each returned SkuDetails in the
 * manager's skuDetailsMap under its SKU id, then calls the caller's listener.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 *
 * Queries product details, keeps them in the billing manager and hands them on.
 *
 */
class SkuQueryRunnable implements Runnable {
    final BillingManager billingManager;
    final List<String> skuList;
    final String skuType;
    final SkuDetailsResponseListener responseListener;

    SkuQueryRunnable(BillingManager billingManager, List<String> skuList, String skuType, SkuDetailsResponseListener listener) {
        this.billingManager = billingManager;
        this.skuList = skuList;
        this.skuType = skuType;
        this.responseListener = listener;
    }

    @Override
    public void run() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build();
        billingManager.billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            billingManager.listener.onSkuEvent(BillingEvents.EVENT_QUERY_SKUS, billingResult.getResponseCode());
            // A null list skips the caching, but the caller's listener is still called and gets
            // the null.
            if (skuDetailsList != null) {
                // Locks the shared map so other code that synchronizes on it never sees a
                // half-added batch; a SKU returned again replaces its older entry.
                synchronized (billingManager.skuDetailsMap) {
                    for (SkuDetails details : skuDetailsList) {
                        billingManager.skuDetailsMap.put(details.getSku(), details);
                    }
                }
            }
            // Runs after caching, so the listener can already look the new details up in
            // skuDetailsMap.
            responseListener.onSkuDetailsResponse(billingResult, skuDetailsList);
        });
    }
}
