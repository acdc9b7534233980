/*
 * Singleton that owns the BillingManager, records which sku ids are in-app and which are
 * subscriptions, tracks sku-detail loading, and receives the manager's PurchaseListener callbacks.
 * configureSkus records the ids and starts one detail query per type; SkuDetailsListener writes
 * back the loaded and ok flags that isReady reads. Each purchase update is routed by its first sku
 * to GlobalState.billingCallback as either a subscription or an in-app purchase. init must be
 * called before the getters that use the manager without a null check.
 */
package app.billing;

import network.StringCodec;

import app.device.Tracker;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.json.JSONObject;

/**
 * In App Billing 补充管理器
 */
class BillingManager2 implements BillingManager.PurchaseListener {
    private static String TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");

    /**
     * loading events
     */
    boolean inAppSkuLoaded = true, subsSkuLoaded = true;
    /**
     * The loaded flags above start true so that a type never queried does not block isReady;
     * querySkus clears one and only a successful detail response sets it back. The ok flags start
     * false and only a successful response sets them, so both being ok needs both types queried
     * successfully.
     */
    boolean inAppSkuOk = false, subsSkuOk = false;
    /**
     * ArraySet collapses duplicate ids; configureSkus only adds and nothing here removes.
     */
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subsSkus = new ArraySet<>();

    private BillingManager billingManager;

    /**
     * The instance is created on the first getInstance call, through JVM class initialization of
     * this holder.
     */
    private static final class InstanceHolder {
        static final BillingManager2 instance = new BillingManager2();
    }

    public static BillingManager2 getInstance() {
        return InstanceHolder.instance;
    }

    private BillingManager2() {}

    public void configureSkus(String[] inAppSkus, String[] subsSkus) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        // A null or empty array skips both recording and querying, so that type's loaded flag
        // stays true.
        if (null != inAppSkus && inAppSkus.length > 0) {
            this.inAppSkus.addAll(Arrays.asList(inAppSkus));
            // This type string is matched again in querySkus and SkuDetailsListener to choose
            // which flags to change.
            querySkus(StringCodec.StringDecoder.decode(new byte[]{}, ""), inAppSkus);
        }
        if (null != subsSkus && subsSkus.length > 0) {
            this.subsSkus.addAll(Arrays.asList(subsSkus));
            querySkus(StringCodec.StringDecoder.decode(new byte[]{}, ""), subsSkus);
        }
    }

    private void querySkus(String skuType, String[] skus) {
        // With no manager, or a connection state at or below NOT_CONNECTED, the ids stay recorded
        // but no query runs and the flags are left unchanged.
        if (null == billingManager || billingManager.getConnectionState() <= BillingManager.NOT_CONNECTED) {
            return;
        }
        ArrayList<String> skuList = new ArrayList<>(Arrays.asList(skus));

        // Any type that does not match the in-app constant is treated as a subscription.
        if (TextUtils.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""), skuType)) {
            inAppSkuLoaded = false;
        } else {
            subsSkuLoaded = false;
        }

        // The listener receives this instance and the type string, which it stores in its field
        // named sku.
        billingManager.querySkuDetails(skuType, skuList, new SkuDetailsListener(this, skuType));
    }

    public void init(Activity activity) {
        // The manager reports back to this instance through the PurchaseListener methods below.
        billingManager = new BillingManager(activity, this);
    }

    public void destroy(Activity activity) {
        if (null != billingManager) {
            billingManager.destroy();
            billingManager = null;
        }
    }

    @Override
    public void onResponseCode(int responseCode) {
        // Requires initialize to have set billingCallback.
        GlobalState.billingCallback.onStatusChanged(responseCode);
    }

    public String getSkuType(String productId) {
        // This getter and the price, title and currency getters below use billingManager directly,
        // so they need init to have run and destroy not to have run since.
        return billingManager.getPrice(productId);
    }

    public long getPriceMicros(String productId) {
        return billingManager.getPriceAmountMicros(productId);
    }

    public boolean isReady() {
        boolean connected = null != billingManager && billingManager.isConnected();
        boolean allSkuLoaded = inAppSkuLoaded && subsSkuLoaded;
        boolean skuLoadOk = inAppSkuOk && subsSkuOk;
        // Example: connected, only in-app ids configured and the query pending, so inAppSkuLoaded
        // is false, subsSkuLoaded true and both ok flags false; both terms are false and the
        // result is false. After a successful response inAppSkuLoaded becomes true and the result
        // is true. A failed response leaves the loaded flag false, so readiness stays false until
        // a later query succeeds.
        boolean r = null != billingManager && connected && (allSkuLoaded || skuLoadOk);
        Log.v(TAG,StringCodec.StringDecoder.decode(new byte[]{}, "") + r +
                StringCodec.StringDecoder.decode(new byte[]{}, "") + connected +
                StringCodec.StringDecoder.decode(new byte[]{}, "") +  inAppSkuLoaded +
                StringCodec.StringDecoder.decode(new byte[]{}, "") + subsSkuLoaded +
                StringCodec.StringDecoder.decode(new byte[]{}, "") + inAppSkuOk +
                StringCodec.StringDecoder.decode(new byte[]{}, "") + subsSkuOk);
        return r;
    }

    public boolean isSkuOwned(String sku) {
        // Returns false when there is no manager.
        return null != billingManager && billingManager.isSubscription(sku);
    }

    public String getSkuTitle(String productId) {
        return billingManager.getTitle(productId);
    }

    public String getCurrencyCode(String productId) {
        return billingManager.getCurrencyCode(productId);
    }

    public boolean purchase(String sku) {
        // No null check; requires init.
        boolean r = billingManager.buy(sku);
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + r
        );
        return r;
    }

    @Override
    public void onSkuEvent(String sku, int type) {
        Log.d(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + sku + StringCodec.StringDecoder.decode(new byte[]{}, "") + type);
    }
    
    public void restorePurchases() {
        // The connection state is compared with BillingResponseCode.OK; otherwise neither type is
        // refreshed and no callback fires.
        if (null != billingManager && billingManager.getConnectionState() == BillingClient.BillingResponseCode.OK) {
            billingManager.refreshSku(StringCodec.StringDecoder.decode(new byte[]{}, ""));
            billingManager.refreshSku(StringCodec.StringDecoder.decode(new byte[]{}, ""));
        }
    }
    
    public boolean launchFlow(String sku, String accountId, String payload) {
        boolean r = billingManager.launchPurchase(sku, accountId, payload);
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + r);
        return r;
    }


    /**
     * Dispatches a purchase to the billing callback according to its first SKU.
     * @param purchases The purchase to dispatch
     */
    @Override
    public void onPurchasesUpdated(Purchase purchase) {
        ArrayList<String> skus =  purchase.getSkus();
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + skus);
        // A purchase with no skus is logged and ignored.
        if (skus.isEmpty()) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Only the first sku routes the purchase, even when the purchase lists several.
        final String sku = skus.get(0);

        DebugLog.debug(TAG,StringCodec.StringDecoder.decode(new byte[]{}, "") + purchase.toString());
        String payload = "";
        if (TextUtils.isEmpty(sku)) {
            Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // The subscription branch needs both the manager's classification and a configured
        // subscription id; otherwise the in-app set is checked, and a sku in neither set is
        // ignored.
        if (billingManager.isSubscriptionPurchase(purchase) && subsSkus.contains(sku)) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            Tracker.trackIntEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), 1, true);
            try {
                // The payload is the original JSON with the package name added under a decoded
                // key; if parsing fails, the callback still fires with the initial payload value.
                JSONObject purchaseObj = new JSONObject(purchase.getOriginalJson());
                purchaseObj.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), GlobalState.activity.getPackageName());
                payload = purchaseObj.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            GlobalState.billingCallback.onSubscriptionPurchase(payload);
        } else if (inAppSkus.contains(sku)) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            Tracker.trackIntEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), 1, true);
            // In-app purchases pass the raw original JSON and signature unchanged.
            GlobalState.billingCallback.onInAppPurchase(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    @Override
    public void notifyPurchaseResult(BillingResult result, Purchase purchase, String sku) {
        // Forwards the result, purchase and sku unchanged to the app callback.
        GlobalState.billingCallback.onPurchase(result, purchase, sku);
    }

    @Override
    public void onPurchasesCleared() {
        
    }

    public void onResume(Activity activity) {}
}
