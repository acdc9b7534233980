/*
 * Converts a purchase-history response into Purchase objects and hands them to the BillingManager
 * reached through the owning SkuQueryTask, so history gets the same handling as live purchase
 * updates. Non-zero response codes are only logged, and any exception during conversion or
 * forwarding is caught and printed so it does not escape the callback.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.ArrayList;
import java.util.List;

class PurchaseHistoryCallback
        implements PurchaseHistoryResponseListener {

    /**
     * The task that issued the history query; only its billingManager field is read here.
     */
    final SkuQueryTask skuQueryTask;

    PurchaseHistoryCallback ( SkuQueryTask skuQueryTask ) {
        this.skuQueryTask = skuQueryTask;
    }

    @Override
    public void onPurchaseHistoryResponse ( BillingResult billingResult, List< PurchaseHistoryRecord > purchases ) {
        try {
            if ( billingResult.getResponseCode () == 0 ) {
                List< Purchase > newPurchases = new ArrayList<> ();
                for ( PurchaseHistoryRecord record : purchases ) {
                    // Each record is rebuilt from its original JSON and signature because
                    // onPurchaseHistory takes a Purchase.PurchasesResult; an empty history is
                    // still forwarded and can clear processedPurchases there.
                    Purchase purchase = new Purchase ( record.getOriginalJson (), record.getSignature () );
                    newPurchases.add ( purchase );
                }
                Purchase.PurchasesResult result = new Purchase.PurchasesResult ( billingResult, newPurchases );
                DebugLog.debug ( Le.a_2.c(new byte[]{}, ""), Le.a_2.c(new byte[]{}, "") + billingResult + Le.a_2.c(new byte[]{}, "") + result.getPurchasesList () );
                //收到历史购买 (已买过的商品)
                skuQueryTask.billingManager.onPurchaseHistory ( result );
            } else {
                Log.d ( Le.a_2.c(new byte[]{}, ""), String.format ( Le.a_2.c(new byte[]{}, ""), billingResult.getResponseCode (), billingResult.getDebugMessage () ) );
            }
        } catch ( Exception e ) {
            e.printStackTrace ();
        }
    }
}
