package app.billing;

/**
 *
 * Purchase task UI callback.
 *
 */
class UiCallbackTask implements Runnable {
    final String sku, orderId, payload;
    UiCallbackTask(String sku, String orderId, String payload) {
        this.sku = sku;
        this.orderId = orderId;
        this.payload = payload;
    }

    @Override
    public void run() {
        BillingManager2.getInstance().launchFlow(sku, orderId, payload);
    }
}
