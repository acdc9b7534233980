/*
 * Receives the BillingClient connection callbacks for BillingManager, writes its connectionState
 * and connected fields directly, and reports each change to the manager's listener as a SKU event.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 *
 * Keeps the connection state and runs the waiting task once the billing client is connected.
 *
 */
class BillingSetupListener implements BillingClientStateListener {
    final BillingManager billingManager;
    final Runnable runnable;

    BillingSetupListener(BillingManager billingManager, Runnable runnable) {
        this.billingManager = billingManager;
        this.runnable = runnable;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        // Keeps the raw response code so callers can see why a connection failed, not only whether
        // it did.
        billingManager.connectionState = responseCode;
        billingManager.connected = responseCode == BillingClient.BillingResponseCode.OK;
        billingManager.listener.onSkuEvent(BillingEvents.EVENT_CONNECT, responseCode);
        // The waiting task runs only on OK; after a failed setup it is dropped, and a null task
        // means the call only connects.
        if (billingManager.connected && runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        billingManager.connected = false;
        // After a disconnect the state is NOT_CONNECTED and connected stays false until a later
        // setup finishes with OK.
        billingManager.connectionState = BillingManager.NOT_CONNECTED;
        billingManager.listener.onSkuEvent(BillingEvents.EVENT_DISCONNECT, BillingManager.NOT_CONNECTED);
    }
}
