/*
 * Carries the arguments of one purchase request so that launchPurchaseFlow can run it on the UI
 * thread.
 */
package app.billing;

/**
 *
 * Purchase task UI callback.
 *
 */
class UiCallbackTask implements Runnable {
    final String sku, accountId, payload;
    UiCallbackTask(String sku, String accountId, String payload) {
        this.sku = sku;
        this.accountId = accountId;
        this.payload = payload;
    }

    @Override
    public void run() {
        // The boolean result of launchFlow is discarded; the outcome reaches the app only through
        // billing callbacks.
        BillingManager2.getInstance().launchFlow(sku, accountId, payload);
    }
}
