/*
 * Logs the connect event with the billing manager's current connection state under the billing
 * tag.
 */
package app.billing;

/**
 *
 * Runs once the billing client first connects.
 *
 */
class BillingReadyRunnable implements Runnable {
    final BillingManager billingManager;

    BillingReadyRunnable(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void run() {
        DebugLog.debug(BillingConstants.TAG, BillingEvents.EVENT_CONNECT + billingManager.getConnectionState());
    }
}
