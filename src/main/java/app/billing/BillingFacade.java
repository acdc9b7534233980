/*
 * Static entry point that forwards billing calls to the BillingManager2 singleton and keeps shared
 * state in GlobalState. initialize must run first: it stores the callback and activity in
 * GlobalState and creates the underlying manager, which the purchase and query methods rely on.
 * Purchases are posted to the UI thread as a UiCallbackTask, which calls
 * BillingManager2.launchFlow there. logPurchase builds a nested JSON event and hands it to
 * Tracker; the consume and acknowledge listeners call it after a purchase completes.
 */
package app.billing;

import network.StringCodec;

import app.device.Tracker;
import app.sysinfo.AppInfo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

/**
 * In App Billing 模块外观类
 */
public class BillingFacade {
    /**
     * Decoded once at class load and used as the log tag for isSkuOwned.
     */
    private static String TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");

    public static void configureSkus(String[] inAppSkus, String[] subsSkus) {
        // The ids land in BillingManager2's in-app and subscription sets, which later decide how
        // each purchase update is dispatched; detail queries only start if the client is already
        // connected.
        BillingManager2.getInstance().configureSkus(inAppSkus, subsSkus);
    }

    public static void destroy(Activity activity) {
        // Drops the manager; until initialize runs again, isReady and isSkuOwned return false,
        // while the price, title and currency getters need a live manager.
        BillingManager2.getInstance().destroy(activity);
    }

    public static String getSkuType(String productId) {
        return BillingManager2.getInstance().getSkuType(productId);
    }

    public static long getPriceMicros(String productId) {
        return BillingManager2.getInstance().getPriceMicros(productId);
    }

    /**
     * True only when the client is connected and either both sku groups have finished loading or
     * both loaded successfully; see BillingManager2.isReady.
     */
    public static boolean isReady() {
        return BillingManager2.getInstance().isReady();
    }

    public static boolean isSkuOwned(String productId) {
        boolean result = BillingManager2.getInstance().isSkuOwned(productId);
        Log.v(TAG, productId + StringCodec.StringDecoder.decode(new byte[]{}, "") + result);
        return result;
    }

    public static String getSkuTitle(String productId) {
        return BillingManager2.getInstance().getSkuTitle(productId);
    }

    public static String getCurrencyCode(String productId) {
        return BillingManager2.getInstance().getCurrencyCode(productId);
    }

    /**
     * Set the account ID stored in GlobalState.UID
     * @param accountId The account ID to be set.
     */
    public static void setAccountId(String accountId) {
        // The facade's own purchase path does not read this value; launchPurchaseFlow takes its
        // account id as an argument.
        GlobalState.UID = accountId;
    }

    /**
     * Launch the purchase flow for SKU.
     * @param sku The SKU to purchase.
     */
    public static void purchase(String sku) {
        // Uses fixed account id and payload arguments; call launchPurchaseFlow directly to pass
        // real ones.
        launchPurchaseFlow(sku, "", "");
    }

    /**
     * Initialize BillingFacade.
     * @param activity The Activity used for billing
     * @param callback The BillingCallbacks instance
     */
    public static void initialize(final Activity activity, BillingCallbacks callback) {
        // Set before anything else logs, so DebugLog output follows whether the app is debuggable.
        DebugLog.setDebug(AppInfo.isDebuggable(activity));
        // The callback and activity must be stored before init creates the manager, because
        // manager callbacks and launchPurchaseFlow read them from GlobalState.
        GlobalState.billingCallback = callback;
        GlobalState.activity = activity;
        BillingManager2.getInstance().init(activity);
        EventParams ep = new EventParams();
        // Reports initialization with the fixed two-entry map built by EventParams.
        Tracker.trackMapEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), ep);
    }

    /**
     * Query purchases.
     */
    public static void restorePurchases() {
        BillingManager2.getInstance().restorePurchases();
    }

    public static void onResume(Activity activity) {
        BillingManager2.getInstance().onResume(activity);
    }
    
    /**
     * To purchase SKU on UI thread.
     * @param sku       The SKU to purchase
     * @param accountId The account id
     * @param developerPayload The developer payload
     */
    public static void launchPurchaseFlow(String sku, String accountId, String developerPayload) {
        // Requires initialize, since GlobalState.activity is read here; runOnUiThread runs the
        // task at once when already on the UI thread, otherwise it posts it.
        GlobalState.activity.runOnUiThread(new UiCallbackTask(sku, accountId, developerPayload));
    }
    
    public static void logPurchase(String paymentType,
                                   String premium,
                                   String sku,
                                   String skuType,
                                   long purchaseTime,
                                   String orderId,
                                   double price,
                                   String currency){
        // Optional fields are added only when present: empty strings, a purchaseTime of 0 or less
        // and a price of 0 or less are left out. For example, the -1 time from
        // PurchaseResultListener is dropped, while 990000 micros arrives here as 0.99 and is kept.
        try {
            JSONObject evtObj = new JSONObject();
            JSONObject metaObj = new JSONObject();
            metaObj.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), paymentType);
            if (!TextUtils.isEmpty(premium)) {
                metaObj.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), premium);
            }
            if (!TextUtils.isEmpty(sku)) {
                metaObj.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), sku);
            }
            if (!TextUtils.isEmpty(skuType)) {
                metaObj.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), skuType);
            }
            if (purchaseTime > 0) {
                metaObj.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), purchaseTime);
            }
            if (!TextUtils.isEmpty(orderId)) {
                metaObj.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), orderId);
            }
            // This field is always set to BillingEvents.EVENT_SKU_DETAILS, whatever paymentType
            // is.
            metaObj.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), BillingEvents.EVENT_SKU_DETAILS);
            if (price > 0) {
                metaObj.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), price);
            }
            if (!TextUtils.isEmpty(currency)) {
                metaObj.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), currency);
            }
            evtObj.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""));
            // The outer object holds one fixed name/value pair plus the meta object nested under
            // its own key.
            evtObj.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), metaObj);
            Tracker.trackObject(StringCodec.StringDecoder.decode(new byte[]{}, ""), evtObj, false);
        } catch (Exception ex) {
            // Any JSON failure is printed and the event is dropped; the caller is not told.
            ex.printStackTrace();
        }
    }
}
