/*
 * Callback contract for billing notifications: raw in-app purchase data with its signature, SKU
 * details loaded, a purchase result for a SKU, connection-state changes, and subscription purchase
 * JSON.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public interface BillingCallbacks {

    void onInAppPurchase ( String purchaseData, String signature );

    void onSkuDetailsLoaded ();

    void onPurchase ( BillingResult billingResult, Purchase purchase, String sku );

    void onStatusChanged ( int connectionState );

    void onSubscriptionPurchase ( String purchaseJson );
}
