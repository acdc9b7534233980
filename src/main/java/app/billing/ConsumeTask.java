/*
 * Runnable that builds ConsumeParams for one purchase token and asks the billing client to consume
 * it asynchronously; the outcome goes to the given listener, such as a ConsumeResultListener.
 */
package app.billing;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 *
 * Consumes a purchase token on the billing client.
 *
 */
class ConsumeTask implements Runnable {
    final BillingManager billingManager;
    final String purchaseToken;
    final ConsumeResponseListener consumeListener;
    
    ConsumeTask(BillingManager billingManager, String purchaseToken, ConsumeResponseListener listener) {
        this.billingManager = billingManager;
        this.purchaseToken = purchaseToken;
        this.consumeListener = listener;
    }

    @Override
    public void run() {
        ConsumeParams.Builder builder = ConsumeParams.newBuilder();
        builder.setPurchaseToken(purchaseToken);
        // billingClient is read when the task runs, not when it is built, so the client must exist
        // by then.
        billingManager.billingClient.consumeAsync(builder.build(), consumeListener);
    }
}
