/*
 * Wraps a Play BillingClient for one Activity: it starts connecting on construction, caches
 * SkuDetails per SKU in skuDetailsMap, launches purchase flows and reports outcomes to a
 * PurchaseListener and BillingFacade. Work that needs a connection goes through runWhenConnected,
 * which runs the task at once when connected and otherwise hands it to startConnection inside a
 * BillingSetupListener. Purchase results arrive in onPurchasesUpdated, which acknowledges
 * subscriptions, consumes everything else, or logs an error event. currentSku and
 * currentPurchaseTime carry the in-flight purchase from launchPurchase to that error path, and the
 * cache getters lock skuDetailsMap while reading it and the SKU sets.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.PurchaseRecord;

/**
 * Registered as its own client's PurchasesUpdatedListener in the constructor, so every
 * purchase-flow result, and every history result replayed by onPurchaseHistory, lands in
 * onPurchasesUpdated.
 */
public class BillingManager
        implements PurchasesUpdatedListener {

    private final Activity mActivity;

    /**
     * -1 differs from BillingResponseCode.OK (0), so isConnected stays false until connectionState
     * is set to OK.
     */
    public final static int NOT_CONNECTED = -1;
    private static final String TAG = Le.a_2.c(new byte[]{}, "");
    private static final String SUBSCRIPTION_PREFIX = Le.a_2.c(new byte[]{}, "");

    //商品详情
    final Map< String, SkuDetails > skuDetailsMap = new HashMap<> ();

    /**
     * Receives billing outcomes; within this class only onResponseCode is called, once per
     * onPurchasesUpdated call and before any purchase is handled.
     */
    public interface PurchaseListener {
        void onResponseCode ( int code );

        void onSkuEvent ( String event, int responseCode );

        void onPurchasesUpdated ( Purchase purchase );

        void notifyPurchaseResult ( BillingResult billingResult, Purchase purchase, String errorMessage );

        void onPurchasesCleared ();
    }

    public interface ReconnectListener {

        void onReconnectAttempt ( int count );
    }

    /**
     * SKU of the flow last launched through launchPurchase; onPurchasesUpdated's error path logs
     * against it, and reset clears it after a failed launch.
     */
    private String currentSku = null;
    /**
     * The raw payload string given to launchPurchase, parsed again into the long time value for
     * error events; -1 is logged when it does not parse.
     */
    String currentPurchaseTime = null;
    final PurchaseListener listener;
    /**
     * Created lazily by the first startPurchase; startPurchase returns early for any SKU already
     * in it.
     */
    private Set< String > pendingSkus;
    /**
     * Cleared by onPurchaseHistory before history purchases are replayed.
     */
    final Set< Purchase > processedPurchases = new HashSet<> ();

    BillingClient billingClient;
    /**
     * Compared with BillingResponseCode.OK by isConnected, which launchBillingFlow requires before
     * launching.
     */
    int connectionState = NOT_CONNECTED;
    /**
     * Separate from connectionState: runWhenConnected checks this flag while launchBillingFlow
     * checks connectionState. It starts false, so queued tasks go through startConnection until it
     * is set.
     */
    boolean connected;

    /**
     * SKUs recorded by querySkuDetails, split by product type; the subscription set is the
     * fallback for isSubscription and isSubscriptionPurchase when a SKU has no cached details.
     */
    private Set< String > inAppSkus = new ArraySet<> ();
    private Set< String > subscriptionSkus = new ArraySet<> ();

    /**
     * The client must be built before startConnection, which dereferences billingClient; pending
     * purchases are enabled and this manager is the update listener.
     */
    public BillingManager ( Activity activity, PurchaseListener purchaseListener ) {
        DebugLog.debug ( Le.a_2.c(new byte[]{}, ""), Le.a_2.c(new byte[]{}, "") );
        mActivity = activity;
        listener = purchaseListener;
        billingClient =
                BillingClient.newBuilder ( mActivity )
                        .enablePendingPurchases ()
                        .setListener ( this )
                        .build ();
        DebugLog.debug ( Le.a_2.c(new byte[]{}, ""), Le.a_2.c(new byte[]{}, "") );
        startConnection ( new BillingReadyRunnable ( this ) );
    }

    /**
     * When connected, the task runs synchronously on the caller's thread; otherwise it is passed
     * to startConnection, wrapped in a new BillingSetupListener.
     */
    private void runWhenConnected ( Runnable runnable ) {
        if ( connected ) {
            runnable.run ();
        } else {
            startConnection ( runnable );
        }
    }

    /**
     * Forgets the in-flight purchase so that a later purchase error is not logged against a SKU
     * whose launch already failed.
     */
    final void reset () {
        currentSku = null;
        currentPurchaseTime = null;
    }

    /**
     * Deduplicates by SKU, then queues a ConsumeTask with a fresh ConsumeResponseHandler. Example:
     * calling startPurchase("a", x) twice, the first call creates the set and adds "a", and the
     * second finds "a", logs and returns.
     */
    public void startPurchase ( String sku, String oldSku ) {
        if ( pendingSkus == null ) {
            pendingSkus = new HashSet<> ();
        } else if ( pendingSkus.contains ( sku ) ) {
            DebugLog.verbose ( TAG, Le.a_2.c(new byte[]{}, "") );
            return;
        }
        pendingSkus.add ( sku );//为了避免重复消费, 添加到购买列表中
        ConsumeResponseHandler consumeResponseHandler = new ConsumeResponseHandler ( this );
        runWhenConnected ( new ConsumeTask ( this, sku, consumeResponseHandler ) );
    }

    /**
     * Locked cache lookup that returns an empty string, not null, for an unknown SKU or a null
     * entry; getTitle and getCurrencyCode follow the same pattern.
     */
    public String getPrice ( String sku ) {
        synchronized ( skuDetailsMap ) {
            if ( skuDetailsMap.containsKey ( sku ) ) {
                SkuDetails details = skuDetailsMap.get ( sku );
                if ( details != null ) {
                    return details.getPrice ();
                }
            }
        }
        return "";
    }

    /**
     * Micros are millionths of the currency unit, so a price of 1.99 comes back as 1990000; an
     * unknown SKU gives 0.
     */
    public long getPriceAmountMicros ( String sku ) {
        synchronized ( skuDetailsMap ) {
            if ( skuDetailsMap.containsKey ( sku ) ) {
                SkuDetails details = skuDetailsMap.get ( sku );
                if ( details != null ) {
                    return details.getPriceAmountMicros ();
                }
            }
        }
        return 0L;
    }

    /**
     * Cached details win, and their type string decides. Only a SKU with no cache entry falls back
     * to membership in subscriptionSkus or a fixed prefix.
     */
    public boolean isSubscription ( String sku ) {
        synchronized ( skuDetailsMap ) {
            if ( skuDetailsMap.containsKey ( sku ) ) {
                SkuDetails skuDetails = skuDetailsMap.get ( sku );
                return TextUtils.equals ( skuDetails.getType (), Le.a_2.c(new byte[]{}, "") );
            }
            return subscriptionSkus.contains ( sku ) || sku.startsWith ( Le.a_2.c(new byte[]{}, "") );//订阅
        }
    }

    public String getTitle ( String sku ) {
        synchronized ( skuDetailsMap ) {
            if ( skuDetailsMap.containsKey ( sku ) ) {
                SkuDetails details = skuDetailsMap.get ( sku );
                if ( details != null ) {
                    return details.getTitle ();
                }
            }
        }
        return "";
    }

    /**
     * Returns the cached object itself, so null here means the SKU is unknown or was stored as
     * null.
     */
    public SkuDetails getSkuDetails ( String sku ) {
        synchronized ( skuDetailsMap ) {
            if ( skuDetailsMap.containsKey ( sku ) ) {
                return skuDetailsMap.get ( sku );
            }
        }
        return null;
    }

    /**
     * Queues a SkuQueryTask for this single SKU through runWhenConnected.
     */
    public void refreshSku ( String sku ) {
        runWhenConnected ( new SkuQueryTask ( this, sku ) );
    }

    public String getCurrencyCode ( String sku ) {
        synchronized ( skuDetailsMap ) {
            if ( skuDetailsMap.containsKey ( sku ) ) {
                SkuDetails details = skuDetailsMap.get ( sku );
                if ( details != null ) {
                    return details.getPriceCurrencyCode ();
                }
            }
        }
        return "";
    }

    public boolean buy ( String sku ) {
        return launchPurchase ( sku, "", "" );
    }

    public int getConnectionState () {
        return connectionState;
    }

    boolean isConnected () {
        return connectionState == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Queues a PurchaseQueryRunnable; a connection attempt happens only as a side effect when the
     * connected flag is false.
     */
    public void connect () {
        runWhenConnected ( new PurchaseQueryRunnable ( this ) );
    }

    /**
     * Ends and drops the client only when it reports ready; otherwise billingClient keeps its
     * reference.
     */
    public void destroy () {
        DebugLog.debug ( TAG, Le.a_2.c(new byte[]{}, "") );
        if ( billingClient != null && billingClient.isReady () ) {
            billingClient.endConnection ();
            billingClient = null;
        }
    }

    /**
     * Asks the client about a feature named by a fixed string; any non-OK code is logged and
     * reported as false. It needs a non-null billingClient, so it cannot run after destroy has
     * cleared it.
     */
    public boolean isSubscriptionSupported () {
        BillingResult billingResult = billingClient.isFeatureSupported ( Le.a_2.c(new byte[]{}, "") );
        int responseCode = billingResult.getResponseCode ();
        if ( responseCode != BillingClient.BillingResponseCode.OK ) {
            DebugLog.debug ( TAG, Le.a_2.c(new byte[]{}, "") + responseCode );
        }
        return responseCode == BillingClient.BillingResponseCode.OK;
    }

    public Context getContext () {
        return mActivity;
    }

    /**
     * A non-numeric payload is tolerated: the parse failure is printed and time stays -1. Example:
     * payload "12345" gives time 12345 in both the start event and the result event.
     */
    public boolean launchPurchase ( String sku, String accountId, String payload ) {
        long time = -1;
        try {
            time = Long.parseLong ( payload );
        } catch ( Exception e ) {
            e.printStackTrace ();
        }
        // The start event is logged before the cache check, so it appears even for SKUs that then
        // fail. The fourth argument is one of two fixed strings, chosen by whether BillingFacade
        // reports the SKU as owned, and the price is converted from micros by dividing by
        // 1000000d.
        BillingFacade.logPurchase ( BillingEvents.EVENT_PURCHASE_START, null, sku, BillingFacade.isSkuOwned ( sku ) ? Le.a_2.c(new byte[]{}, "") : Le.a_2.c(new byte[]{}, ""), time, null, BillingFacade.getPriceMicros ( sku ) / 1000000d, BillingFacade.getCurrencyCode ( sku ) );
        synchronized ( skuDetailsMap ) {
            // Without cached details no flow can be built, so a failure event is logged and false
            // is returned; that failure path also calls reset, which clears currentSku.
            if ( !skuDetailsMap.containsKey ( sku ) ) {
                logEvent ( sku, time, false, Le.a_2.c(new byte[]{}, "") );
                return false;
            }
            currentSku = sku;
            currentPurchaseTime = payload;
            // The launch runs while the cache lock is held, so cache getters on other threads wait
            // until the launch call returns.
            return launchBillingFlow ( skuDetailsMap.get ( sku ), accountId, payload );
        }
    }

    /**
     * Each call creates a new BillingSetupListener holding this manager and the given runnable.
     */
    public void startConnection ( Runnable runnable ) {
        billingClient.startConnection ( new BillingSetupListener ( this, runnable ) );
    }

    private void handlePurchase ( Purchase purchase ) {
        PurchaseRecord record = new PurchaseRecord ();
        record.uid = GlobalState.UID;
        if ( purchase.getSkus () != null && !purchase.getSkus ().isEmpty () ) {
            record.lg = purchase.getSkus ().get ( 0 );
        }
        DebugLog.debug ( TAG, String.format ( Le.a_2.c(new byte[]{}, ""), purchase.Ki (), purchase.Ii (), purchase.getOriginalJson () ) );
        // Only purchases for which Ii() returns 1 go on to acknowledgement or consumption; any
        // other value stops here after the debug log.
        if ( purchase.Ii () != 1 ) {
            return;
        }

        // Subscriptions are acknowledged, which keeps the purchase owned; all others are consumed.
        // Both callbacks receive this manager and the purchase.
        if ( isSubscriptionPurchase ( purchase ) ) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder ()
                            .setPurchaseToken ( purchase.getPurchaseToken () )
                            .build ();
            billingClient.acknowledgePurchase ( acknowledgePurchaseParams, new PurchaseResultListener ( this, purchase ) );
        } else {
            // Consume the purchase so it can be bought again (consumable)
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder ()
                            .setPurchaseToken ( purchase.getPurchaseToken () )
                            .build ();
            billingClient.consumeAsync ( consumeParams, new ConsumeResultListener ( this, purchase ) );
        }
        DebugLog.debug ( TAG, Le.a_2.c(new byte[]{}, "") + purchase + Le.a_2.c(new byte[]{}, "") + purchase.getSignature () + purchase.Li () );
    }


    public boolean buyWithDetails ( SkuDetails skuDetails ) {
        return launchBillingFlow ( skuDetails, "", "" );
    }

    /**
     * The listener hears every response code first. A 0 code with a list handles each purchase in
     * order, while a 0 code with a null list falls into the error branch.
     */
    @Override
    public void onPurchasesUpdated ( BillingResult billingResult, @Nullable List< Purchase > purchases ) {
        int responseCode = billingResult.getResponseCode ();
        listener.onResponseCode ( responseCode );
        if ( responseCode == 0 && purchases != null ) {
            for ( Purchase purchase : purchases ) {
                handlePurchase ( purchase );
            }
        } else {
            //  处理任意错误
            String errorMessage = Le.a_2.c(new byte[]{}, "") + responseCode + billingResult.getDebugMessage ();
            // Code 1 is BillingResponseCode.USER_CANCELED; it replaces the message and shows a
            // short toast.
            if ( responseCode == 1 ) {
                //用户已取消
                errorMessage = Le.a_2.c(new byte[]{},
                        "");
                Toast.makeText ( mActivity, Le.a_2.c(new byte[]{}, ""), Toast.LENGTH_SHORT ).show ();
            }
            DebugLog.debug ( TAG, errorMessage );

            // An error event is logged only while a launch is in flight; after a failed launch,
            // reset has already cleared currentSku, so no second event is logged.
            if ( !TextUtils.isEmpty ( currentSku ) ) {
                long time = -1;
                try {
                    time = Long.parseLong ( currentPurchaseTime );
                } catch ( Exception e ) {
                    e.printStackTrace ();
                }
                BillingFacade.logPurchase ( BillingEvents.EVENT_PURCHASE_ERROR, errorMessage, currentSku, BillingFacade.isSkuOwned ( currentSku ) ? Le.a_2.c(new byte[]{}, "") : Le.a_2.c(new byte[]{}, ""), time, null, BillingFacade.getPriceMicros ( currentSku ) / 1000000d, BillingFacade.getCurrencyCode ( currentSku ) );
            }
        }
    }


    /**
     * Makes the same decision as isSubscription for the purchase's first SKU; a purchase with no
     * SKUs counts as consumable, so handlePurchase consumes it.
     */
    public boolean isSubscriptionPurchase ( Purchase purchase ) {
        synchronized ( skuDetailsMap ) {
            List< String > skus = purchase.getSkus ();
            if ( skus.isEmpty () ) {
                return false;
            }
            String sku = skus.get ( 0 );
            if ( skuDetailsMap.containsKey ( sku ) ) {
                SkuDetails skuDetails = skuDetailsMap.get ( sku );
                return TextUtils.equals ( skuDetails.getType (), Le.a_2.c(new byte[]{}, "") );
            }
            return subscriptionSkus.contains ( sku ) || sku.startsWith ( Le.a_2.c(new byte[]{}, "") );
        }
    }

    /**
     * Null details log a failure and return false, while a disconnected state returns false
     * without logging. True only means the client returned 0 on launch; the purchase outcome
     * arrives later in onPurchasesUpdated.
     */
    public boolean launchBillingFlow ( SkuDetails skuDetails, String accountId, String payload ) {
        long time = -1;
        try {
            time = Long.parseLong ( payload );
        } catch ( Exception e ) {
            e.printStackTrace ();
        }
        if ( skuDetails == null ) {
            logEvent ( currentSku, time, false, Le.a_2.c(new byte[]{}, "") );
            return false;
        }
        if ( !isConnected () ) {
            return false;
        }
        Log.v ( TAG, Le.a_2.c(new byte[]{}, "") + accountId + Le.a_2.c(new byte[]{}, "") + payload );
        BillingFlowParams params;
        if ( !TextUtils.isEmpty ( accountId ) && !TextUtils.isEmpty ( payload ) ) {
            params = BillingFlowParams.newBuilder ()
                    .setSkuDetails ( skuDetails )
                    .setObfuscatedAccountId ( accountId )
                    .setObfuscatedProfileId ( payload )
                    .build ();
        } else {
            params = BillingFlowParams.newBuilder ()
                    .setSkuDetails ( skuDetails )
                    .build ();
        }
        BillingResult billingResult = billingClient.launchBillingFlow ( mActivity, params );
        boolean success = billingResult.getResponseCode () == 0;
        logEvent ( currentSku, time, success, billingResult.getDebugMessage () );
        return success;
    }

    /**
     * Null purchase, empty SKU list and empty first SKU all become null, so callers need a single
     * null check.
     */
    final String getFirstSku ( Purchase purchase ) {
        if ( purchase == null ) {
            return null;
        }
        ArrayList< String > skuList = purchase.getSkus ();
        if ( skuList.isEmpty () ) {
            return null;
        }
        String sku = skuList.get ( 0 );
        if ( TextUtils.isEmpty ( sku ) ) {
            return null;
        }
        return sku;
    }

    /**
     * Success and failure map to two event names, and the error text is passed only on failure,
     * which also clears the in-flight purchase. Any exception raised while logging is caught, so
     * callers still get their launch result.
     */
    private void logEvent ( String sku, long time, boolean success, String errorMessage ) {
        try {
            BillingFacade.logPurchase ( success ? BillingEvents.EVENT_PURCHASE_SUCCESS : BillingEvents.EVENT_PURCHASE_FAILURE, success ? null : errorMessage, sku, BillingFacade.isSkuOwned ( sku ) ? Le.a_2.c(new byte[]{}, "") : Le.a_2.c(new byte[]{}, ""), time, null, BillingFacade.getPriceMicros ( sku ) / 1000000d, BillingFacade.getCurrencyCode ( sku ) );
            if ( !success ) {
                reset ();
            }
        } catch ( Exception e ) {
            e.printStackTrace ();
        }
    }

    /**
     * subIn is compared with a fixed string to pick the in-app set; any value not equal to it,
     * null included, is recorded as a subscription SKU. The caller's listener is handed to the
     * queued SkuQueryRunnable.
     */
    public void querySkuDetails ( String subIn, List< String > skuList, com.android.billingclient.api.SkuDetailsResponseListener responseListener ) {
        if ( TextUtils.equals ( Le.a_2.c(new byte[]{}, ""), subIn ) ) {
            inAppSkus.addAll ( skuList );
        } else {
            subscriptionSkus.addAll ( skuList );
        }
        runWhenConnected ( new SkuQueryRunnable ( this, skuList, subIn, responseListener ) );
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the listener
     * 查询购买结果
     */
    final void onPurchaseHistory ( Purchase.PurchasesResult result ) {
        // Returns early when the client has been destroyed or the query failed, leaving
        // processedPurchases untouched.
        if ( billingClient == null || result.getResponseCode () != 0 ) {
            DebugLog.debug ( TAG, Le.a_2.c(new byte[]{}, "") + result.getResponseCode () + Le.a_2.c(new byte[]{},
                    "") );
            return;
        }
        DebugLog.debug ( TAG, Le.a_2.c(new byte[]{}, "") );
        //先移除旧的购买消息
        processedPurchases.clear ();
        // A synthetic OK result lets the history list pass the success check in
        // onPurchasesUpdated, so each purchase goes through handlePurchase; the listener also
        // receives code 0 through onResponseCode.
        BillingResult.Builder builder = BillingResult.newBuilder ();
        builder.setResponseCode ( 0 );
        onPurchasesUpdated ( builder.build (), result.getPurchasesList () );
    }
}
