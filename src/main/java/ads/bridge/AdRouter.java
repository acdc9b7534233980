/*
 * Singleton listener that passes each event callback to a replaceable delegate. The delegate
 * starts as an AdEventLogger and is swapped by setApi. For ten payloads (four lists and six
 * strings), a false return from the delegate makes the router keep the latest value in a
 * RouterState; placement and consent are stored before every forward regardless of the result.
 * flushPendingState replays the kept values once AdsManager reports initialized, after first
 * pushing refreshed config, consent and session data; before that it only sends a load-failed
 * notice. The alias methods at the end let other callers reach the same callbacks under their own
 * names.
 */
package ads.bridge;

import android.text.TextUtils;
import android.util.Log;

import network.StringCodec;
import com.unity3d.sdk.core.PurchaseItem;
import com.unity3d.sdk.core.AdItem;
import com.unity3d.sdk.core.OrderInfo;
import app.device.Tracker;
import app.launcher.CoreManager;

import java.util.List;

public class AdRouter implements AdEventListener {
    /**
     * Tag for the verbose log lines in flushPendingState; only the singleton exists because the
     * constructor is private.
     */
    private final String TAG = StringCodec.decode(new byte[]{}, "");
    /**
     * Created eagerly when the class loads, so getInstance never returns null; nothing in this
     * class reassigns it.
     */
    private static AdRouter INSTANCE = new AdRouter();
    //防止在初始化之前丢弃事件，需要缓存事件状态,初始化以后再派发执行
    private final RouterState state = new RouterState();

    public static AdRouter getInstance() {
        return INSTANCE;
    }
    /**
     * Until setApi runs, every event goes to this default logger, and whatever it returns decides
     * what gets cached for the later flush.
     */
    private AdEventListener api = new AdEventLogger();
    private AdRouter() {
    }

    /**
     * AdsManager.initialize calls this before it sets its initialized flag, so a flush that passes
     * the flag check talks to the caller's delegate; a null here would make every later callback
     * throw NullPointerException.
     */
    public void setApi(AdEventListener api) {
        this.api = api;
    }

    @Override
    public boolean onPurchaseItemsLoaded(List<PurchaseItem> products) {
        // A false result means the delegate did not take the list, so the latest one is kept for
        // flushPendingState and overwrites any earlier one; a true result does not clear an
        // earlier cached list, so it will still be replayed.
        if( !api.onPurchaseItemsLoaded(products) ){
            state.products = products;
            return false;
        }
        return true;
    }

    @Override
    public boolean onRewardedVideoAdClicked(String event) {
        // The delegate's answer is returned as is and nothing is kept, so a click the delegate
        // rejects is not replayed later.
        if( !api.onRewardedVideoAdClicked(event) ){
            return false;
        }
        return true;
    }

    @Override
    public boolean onRewardedVideoAdReady(String placement) {
        // Stored before the delegate sees it and whatever the delegate returns; the result is the
        // delegate's unchanged.
        state.placement = placement;
        return api.onRewardedVideoAdReady(placement);
    }

    @Override
    public boolean onRewardedVideoAdRewarded(String event) {
        if( !api.onRewardedVideoAdRewarded(event) ){
            return false;
        }
        return true;
    }

    @Override
    public void onInterstitialAdShowFailed(String event) {
        // Void callbacks like this one are only forwarded, never cached, so anything the default
        // logger receives before setApi is not delivered again.
        api.onInterstitialAdShowFailed(event);
    }

    @Override
    public void onInterstitialAdOpened(String event) {
        api.onInterstitialAdOpened(event);
    }

    @Override
    public boolean onAdItemsLoaded(List<AdItem> pendingOrders) {
        // Same cache-on-false rule as the product list; setPendingOrders-style callers reach this
        // through deliverPendingOrders.
        if( !api.onAdItemsLoaded(pendingOrders) ){
            state.pendingOrders = pendingOrders;
            return false;
        }
        return true;
    }

    @Override
    public void onInterstitialAdClosed(String event) {
        api.onInterstitialAdClosed(event);
    }

    @Override
    public boolean onCustomAdEvent(String result) {
        if( !api.onCustomAdEvent(result) ){
            // Cached on false; onResult in the alias block also lands here, and it is the only one
            // of those aliases whose event can be replayed.
            state.result = result;
            return false;
        }
        return true;
    }

    @Override
    public boolean onBannerAdScreenPresented(String event) {
        if( !api.onBannerAdScreenPresented(event) ){
            return false;
        }
        return true;
    }

    @Override
    public void onRewardedVideoAdShowFailed(String event) {
        api.onRewardedVideoAdShowFailed(event);
    }

    @Override
    public boolean onInterstitialAdReady(String order) {
        // Cached on false and replayed by flushPendingState; sendOrder routes here.
        if( !api.onInterstitialAdReady(order) ){
            state.order = order;
            return false;
        }
        return true;
    }

    @Override
    public boolean onBannerAdScreenDismissed(String event) {
        if( !api.onBannerAdScreenDismissed(event) ){
            return false;
        }
        return true;
    }

    @Override
    public boolean onBannerAdClicked(String event) {
        if( !api.onBannerAdClicked(event) ){
            return false;
        }
        return true;
    }

    @Override
    public void onOfferwallClosed() {
        api.onOfferwallClosed();
    }

    @Override
    public boolean onOfferwallOpened(String event) {
        if( !api.onOfferwallOpened(event) ){
            return false;
        }
        return true;
    }

    @Override
    public void onBannerAdLoadFailed(String event) {
        api.onBannerAdLoadFailed(event);
    }

    @Override
    public boolean onBannerAdLeftApplication(String deviceKey) {
        // Cached on false; setDeviceKey routes here, and this is the last value flushPendingState
        // replays.
        if( !api.onBannerAdLeftApplication(deviceKey) ){
            state.deviceKey = deviceKey;
            return false;
        }
        return true;
    }

    @Override
    public boolean onOfferwallShowFailed(String event) {
        if( !api.onOfferwallShowFailed(event) ){
            return false;
        }
        return true;
    }

    @Override
    public void onRewardedVideoAdOpened(String event) {
        api.onRewardedVideoAdOpened(event);
    }

    @Override
    public boolean onOfferwallAdCredited(String payResult) {
        // Cached on false; sendPayResult routes here.
        if( !api.onOfferwallAdCredited(payResult) ){
            state.payResult = payResult;
            return false;
        }
        return true;
    }

    @Override
    public void onRewardedVideoAdStarted(String event) {
        api.onRewardedVideoAdStarted(event);
    }

    @Override
    public boolean onBannerAdLoaded(String rules) {
        // Cached on false; sendRules routes here.
        if( !api.onBannerAdLoaded(rules) ){
            state.rules = rules;
            return false;
        }
        return true;
    }

    @Override
    public void onRewardedVideoAdEnded(String event) {
        api.onRewardedVideoAdEnded(event);
    }

    @Override
    public boolean onPurchaseItemsRestored(List<PurchaseItem> subscriptions) {
        // Cached on false; setSubscriptionList routes here.
        if( !api.onPurchaseItemsRestored(subscriptions) ){
            state.subscriptions = subscriptions;
            return false;
        }
        return true;
    }

    @Override
    public boolean onRewardedVideoAvailabilityChanged(boolean consent) {
        // Stored unconditionally; flushPendingState calls this with CoreManager's current consent,
        // which overwrites whatever an earlier call left.
        state.hasConsent = consent;
        return api.onRewardedVideoAvailabilityChanged(consent);
    }

    @Override
    public boolean onOrdersLoaded(List<OrderInfo> orders) {
        // Cached on false; deliverOrders routes here, and flushPendingState logs a line before
        // replaying it.
        if( !api.onOrdersLoaded(orders) ){
            state.orders = orders;
            return false;
        }
        return true;
    }

    @Override
    public boolean onInterstitialAdShowSucceeded(String orderList) {
        // Cached on false; sendOrders routes here.
        if( !api.onInterstitialAdShowSucceeded(orderList) ){
            state.orderList = orderList;
            return false;
        }
        return true;
    }

    @Override
    public void onInterstitialAdClicked(String event) {
        api.onInterstitialAdClicked(event);
    }

    @Override
    public void onRewardedVideoAdClosed(String event) {
        api.onRewardedVideoAdClosed(event);
    }

    //AdsManager初始化以后，发送配置参数并派发已缓存的事件;未初始化时通知延迟派发
    public void flushPendingState(){
        // The flag is set only by AdsManager.initialize, and StartupTask is what calls this
        // method.
        if(AdsManager.getInstance().initialized){
            Log.v(TAG,StringCodec.decode(new byte[]{}, ""));
            // The config is refreshed first, so the consent and session values read below come
            // after the refresh.
            CoreManager.getInstance().refreshConfig();
            AdRouter.getInstance().onOfferwallClosed();
            boolean consent = CoreManager.getInstance().hasConsent();
            // Consent is tracked with one of two labels picked by its value, then pushed to the
            // delegate, which also rewrites state.hasConsent.
            Tracker.trackLabel(StringCodec.decode(new byte[]{}, ""),consent ? StringCodec.decode(new byte[]{}, "") : StringCodec.decode(new byte[]{}, ""),true);
            onRewardedVideoAvailabilityChanged(consent);
            // The session JSON is forwarded only when non-empty; an empty or null value sends
            // nothing, and the getter is called twice.
            if (!TextUtils.isEmpty(CoreManager.getInstance().getSessionJson())) {
                onRewardedVideoAdReady(CoreManager.getInstance().getSessionJson());
            }
            // Replays go back through the overrides in a fixed order: the four lists first, then
            // the six strings. A delegate that returns false again re-caches the same value, and
            // cached fields are never reset to null, so a second flush replays them all again.
            if( state.products != null ){
                onPurchaseItemsLoaded(state.products);
            }
            if ( state.orders != null ){
                Log.v(TAG,StringCodec.decode(new byte[]{}, ""));
                onOrdersLoaded(state.orders);
            }
            if( state.subscriptions != null ){
                onPurchaseItemsRestored(state.subscriptions);
            }
            if( state.pendingOrders != null ){
                onAdItemsLoaded(state.pendingOrders);
            }
            if( state.order != null ){
                onInterstitialAdReady(state.order);
            }
            if( state.orderList != null ){
                onInterstitialAdShowSucceeded(state.orderList);
            }
            if( state.rules != null ){
                onBannerAdLoaded(state.rules);
            }
            if( state.payResult != null ){
                onOfferwallAdCredited(state.payResult);
            }
            if( state.result != null ){
                onCustomAdEvent(state.result);
            }
            if( state.deviceKey != null ){
                onBannerAdLeftApplication(state.deviceKey);
            }
        }
        else{
            // When not yet initialized, only a load-failed notice goes to the current delegate,
            // which is the default logger if setApi has not run; the cached state is left
            // untouched for a later flush.
            getInstance().onInterstitialAdLoadFailed(StringCodec.decode(new byte[]{}, ""));
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(String message) {
        api.onInterstitialAdLoadFailed(message);
    }

    // The names the billing and consent code use for the events above
    public void setDeviceKey(String deviceKey) { onBannerAdLeftApplication(deviceKey); }
    /**
     * These wrappers drop the boolean result, so callers cannot tell whether the value was taken
     * or cached for replay.
     */
    public void setConsent(boolean consent) { onRewardedVideoAvailabilityChanged(consent); }
    public void deliverPendingOrders(List<AdItem> orders) { onAdItemsLoaded(orders); }
    public void deliverOrders(List<OrderInfo> orders) { onOrdersLoaded(orders); }
    public void setProductList(List<PurchaseItem> items) { onPurchaseItemsLoaded(items); }
    public void setSubscriptionList(List<PurchaseItem> items) { onPurchaseItemsRestored(items); }
    public void sendOrder(String order) { onInterstitialAdReady(order); }
    public void sendOrders(String orders) { onInterstitialAdShowSucceeded(orders); }
    public void sendRules(String rules) { onBannerAdLoaded(rules); }
    public void sendPayResult(String result) { onOfferwallAdCredited(result); }

    // The names the ad listeners (ads.bridge2) use for the events above
    public void onRewardedShown(String event) { onRewardedVideoAdOpened(event); }
    /**
     * Every alias here discards the result. Apart from onResult, each target forwards without
     * caching, so these events are not replayed by flushPendingState.
     */
    public void onRewardedClicked(String event) { onRewardedVideoAdClicked(event); }
    public void onRewardedRewarded(String event) { onRewardedVideoAdRewarded(event); }
    public void onInterstitialShown(String event) { onInterstitialAdOpened(event); }
    public void onInterstitialClosed(String event) { onInterstitialAdClosed(event); }
    public void onBannerShown(String event) { onBannerAdScreenPresented(event); }
    public void onBannerClosed(String event) { onBannerAdScreenDismissed(event); }
    public void onBannerClicked(String event) { onBannerAdClicked(event); }
    public void onBannerEvent(String event) { onBannerAdLoadFailed(event); }
    public void onOfferSuccess(String event) { onOfferwallOpened(event); }
    public void onOfferFailure(String event) { onOfferwallShowFailed(event); }
    public void onImpression(String event) { onRewardedVideoAdStarted(event); }
    public void onNetOptChanged(String event) { onInterstitialAdShowFailed(event); }
    public void onUnitEvent(String event) { onRewardedVideoAdEnded(event); }
    public void onResult(String event) { onCustomAdEvent(event); }

    /**
     * Holds the payloads kept for replay; null means nothing is pending. Fields are
     * package-private and written only by AdRouter's callbacks, each keeping just the latest
     * value. placement and hasConsent start as null and false and are overwritten on every call of
     * their callbacks.
     */
    public static class RouterState {
        List<PurchaseItem> products = null;
        List<OrderInfo> orders = null;
        List<PurchaseItem> subscriptions = null;
        List<AdItem> pendingOrders = null;
        String order = null;
        String orderList = null;
        String rules = null;
        String payResult = null;
        String result = null;
        String deviceKey = null;
        String placement;
        boolean hasConsent;
    }
}
