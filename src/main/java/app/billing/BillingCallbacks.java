package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public interface BillingCallbacks {

    void onSkuSuccess ( String sku, String price );

    void onDisconnected ();

    void onPurchase ( BillingResult billingResult, Purchase purchase, String sku );

    void onStatusChanged ( int connectionState );

    void onErrorMessage ( String message );
}
