// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x). It connects (OK, on the
// main looper), then answers unpaid: no products and no purchases unless a test's own call adds
// them (addSkuDetails, addPurchase), and a purchase flow ends cancelled unless a test's own call
// (allowPurchase) lets it return that purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final String TAG = "BillingClient";
    private static final Map<String, SkuDetails> products = new HashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<Purchase> history = new ArrayList<>();
    private static Purchase allowed;

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This stub builds with no listener and without enablePendingPurchases, while the
         * library's build throws IllegalArgumentException in either case.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** A test's own call: the store knows this product. */
    public static void addSkuDetails(SkuDetails details) {
        products.put(details.getSku(), details);
    }

    /** A test's own call: the user owns this purchase (it shows in owned purchases and history). */
    public static void addPurchase(Purchase purchase) {
        owned.add(purchase);
        history.add(purchase);
    }

    /** A test's own call: the next purchase flow for this purchase's product pays and returns it. */
    public static void allowPurchase(Purchase purchase) {
        allowed = purchase;
    }

    /** A test's own call: forget all products and purchases. */
    public static void reset() {
        products.clear();
        owned.clear();
        history.clear();
        allowed = null;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        Log.i(TAG, "startConnection");
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        Log.i(TAG, "endConnection");
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        // The feature name is ignored, so any feature is OK once connected, whereas the library
        // can answer that a feature is not supported.
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            if (products.containsKey(sku)) {
                found.add(products.get(sku));
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), found));
    }

    /**
     * skuType is ignored here: every owned purchase comes back, whereas the library returns only
     * purchases of the type asked for.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), new ArrayList<>(owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        if (params.skuDetails == null || !products.containsKey(params.skuDetails.getSku())) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE);
        }
        Log.i(TAG, "launchBillingFlow " + params.skuDetails.getSku());
        final Purchase paid = allowed != null && allowed.getSkus().contains(params.skuDetails.getSku()) ? allowed : null;
        allowed = null;
        handler.post(() -> {
            if (paid == null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                return;
            }
            addPurchase(paid);
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(paid);
            listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases);
        });
        return result(BillingResponseCode.OK);
    }

    private Purchase ownedByToken(String token) {
        for (Purchase p : owned) {
            if (p.getPurchaseToken().equals(token)) {
                return p;
            }
        }
        return null;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase p = ownedByToken(params.purchaseToken);
        if (p != null) {
            owned.remove(p);
        }
        handler.post(() -> responseListener.onConsumeResponse(
                result(p != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase p = ownedByToken(params.purchaseToken);
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(
                result(p != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED)));
    }

    /**
     * skuType is ignored here too: the history holds every purchase added, whatever its type.
     */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase p : history) {
            records.add(new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
        }
        handler.post(() -> responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records));
    }
}
