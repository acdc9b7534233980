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
    private final String TAG = StringCodec.decode(new byte[]{}, "");
    private static AdRouter INSTANCE = new AdRouter();
    //防止在初始化之前丢弃事件，需要缓存事件状态,初始化以后再派发执行
    private final RouterState state = new RouterState();

    public static AdRouter getInstance() {
        return INSTANCE;
    }
    private AdEventListener api = new AdEventLogger();
    private AdRouter() {
    }

    public void setApi(AdEventListener api) {
        this.api = api;
    }

    @Override
    public boolean onPurchaseItemsLoaded(List<PurchaseItem> ad) {
        if( !api.onPurchaseItemsLoaded(ad) ){
            state.pendingAds = ad;
            return false;
        }
        return true;
    }

    @Override
    public boolean onRewardedVideoAdClicked(String leftPid) {
        if( !api.onRewardedVideoAdClicked(leftPid) ){
            return false;
        }
        return true;
    }

    @Override
    public boolean onRewardedVideoAdReady(String fId) {
        state.placement = fId;
        return api.onRewardedVideoAdReady(fId);
    }

    @Override
    public boolean onRewardedVideoAdRewarded(String rightPid) {
        if( !api.onRewardedVideoAdRewarded(rightPid) ){
            return false;
        }
        return true;
    }

    @Override
    public void onInterstitialAdShowFailed(String pid) {
        api.onInterstitialAdShowFailed(pid);
    }

    @Override
    public void onInterstitialAdOpened(String leftPid) {
        api.onInterstitialAdOpened(leftPid);
    }

    @Override
    public boolean onAdItemsLoaded(List<AdItem> rewards) {
        if( !api.onAdItemsLoaded(rewards) ){
            state.pendingRewards = rewards;
            return false;
        }
        return true;
    }

    @Override
    public void onInterstitialAdClosed(String fId) {
        api.onInterstitialAdClosed(fId);
    }

    @Override
    public boolean onCustomAdEvent(String info) {
        if( !api.onCustomAdEvent(info) ){
            state.countryCode = info;
            return false;
        }
        return true;
    }

    @Override
    public boolean onBannerAdScreenPresented(String vid) {
        if( !api.onBannerAdScreenPresented(vid) ){
            return false;
        }
        return true;
    }

    @Override
    public void onRewardedVideoAdShowFailed(String pid) {
        api.onRewardedVideoAdShowFailed(pid);
    }

    @Override
    public boolean onInterstitialAdReady(String okVid) {
        if( !api.onInterstitialAdReady(okVid) ){
            state.userId = okVid;
            return false;
        }
        return true;
    }

    @Override
    public boolean onBannerAdScreenDismissed(String fId) {
        if( !api.onBannerAdScreenDismissed(fId) ){
            return false;
        }
        return true;
    }

    @Override
    public boolean onBannerAdClicked(String fId) {
        if( !api.onBannerAdClicked(fId) ){
            return false;
        }
        return true;
    }

    @Override
    public void onOfferwallClosed() {
        api.onOfferwallClosed();
    }

    @Override
    public boolean onOfferwallOpened(String okVid) {
        if( !api.onOfferwallOpened(okVid) ){
            return false;
        }
        return true;
    }

    @Override
    public void onBannerAdLoadFailed(String fId) {
        api.onBannerAdLoadFailed(fId);
    }

    @Override
    public boolean onBannerAdLeftApplication(String info) {
        if( !api.onBannerAdLeftApplication(info) ){
            state.deviceId = info;
            return false;
        }
        return true;
    }

    @Override
    public boolean onOfferwallShowFailed(String pid) {
        if( !api.onOfferwallShowFailed(pid) ){
            return false;
        }
        return true;
    }

    @Override
    public void onRewardedVideoAdOpened(String vId) {
        api.onRewardedVideoAdOpened(vId);
    }

    @Override
    public boolean onOfferwallAdCredited(String info) {
        if( !api.onOfferwallAdCredited(info) ){
            state.region = info;
            return false;
        }
        return true;
    }

    @Override
    public void onRewardedVideoAdStarted(String vId) {
        api.onRewardedVideoAdStarted(vId);
    }

    @Override
    public boolean onBannerAdLoaded(String info) {
        if( !api.onBannerAdLoaded(info) ){
            state.appKey = info;
            return false;
        }
        return true;
    }

    @Override
    public void onRewardedVideoAdEnded(String fId) {
        api.onRewardedVideoAdEnded(fId);
    }

    @Override
    public boolean onPurchaseItemsRestored(List<PurchaseItem> purchaseItems) {
        if( !api.onPurchaseItemsRestored(purchaseItems) ){
            state.pendingNotices = purchaseItems;
            return false;
        }
        return true;
    }

    @Override
    public boolean onRewardedVideoAvailabilityChanged(boolean joinPush) {
        state.hasConsent = joinPush;
        return api.onRewardedVideoAvailabilityChanged(joinPush);
    }

    @Override
    public boolean onOrdersLoaded(List<OrderInfo> orders) {
        if( !api.onOrdersLoaded(orders) ){
            state.pendingEvents = orders;
            return false;
        }
        return true;
    }

    @Override
    public boolean onInterstitialAdShowSucceeded(String okVid) {
        if( !api.onInterstitialAdShowSucceeded(okVid) ){
            state.sessionToken = okVid;
            return false;
        }
        return true;
    }

    @Override
    public void onInterstitialAdClicked(String vid) {
        api.onInterstitialAdClicked(vid);
    }

    @Override
    public void onRewardedVideoAdClosed(String vid) {
        api.onRewardedVideoAdClosed(vid);
    }

    //AdsManager初始化以后，发送配置参数并派发已缓存的事件;未初始化时通知延迟派发
    public void flushPendingState(){
        if(AdsManager.getInstance().initialized){
            Log.v(TAG,StringCodec.decode(new byte[]{}, ""));
            CoreManager cm = CoreManager.getInstance();
            cm.refreshConfig();
            AdRouter.getInstance().logEmptyPa();
            boolean consent = CoreManager.getInstance().hasConsent();
            Tracker.trackLabel(StringCodec.decode(new byte[]{}, ""),consent ? StringCodec.decode(new byte[]{}, "") : StringCodec.decode(new byte[]{}, ""),true);
            logFlagY(consent);
            if (!TextUtils.isEmpty(CoreManager.getInstance().getSessionJson())) {
                logErrorA(CoreManager.getInstance().getSessionJson());
            }
            if( state.pendingAds != null ){
                logErrorListC(state.pendingAds);
            }
            if ( state.pendingEvents != null ){
                Log.v(TAG,StringCodec.decode(new byte[]{}, ""));
                logErrorListS(state.pendingEvents);
            }
            if( state.pendingNotices != null ){
                logErrorListE(state.pendingNotices);
            }
            if( state.pendingRewards != null ){
                logErrorListL(state.pendingRewards);
            }
            if( state.userId != null ){
                logErrorF(state.userId);
            }
            if( state.sessionToken != null ){
                logErrorDa(state.sessionToken);
            }
            if( state.appKey != null ){
                logErrorNa(state.appKey);
            }
            if( state.region != null ){
                logErrorG(state.region);
            }
            if( state.countryCode != null ){
                logErrorR(state.countryCode);
            }
            if( state.deviceId != null ){
                logErrorLa(state.deviceId);
            }
        }
        else{
            getInstance().logWarningRa(StringCodec.decode(new byte[]{}, ""));
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(String message) {
        api.onInterstitialAdLoadFailed(message);
    }

    // The names the billing and consent code use for the events above
    public void setDeviceKey(String deviceKey) { onBannerAdLeftApplication(deviceKey); }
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

    // AdRouter's own earlier names for the events it replays
    void logEmptyPa() { onOfferwallClosed(); }
    void logFlagY(boolean v) { onRewardedVideoAvailabilityChanged(v); }
    void logErrorA(String v) { onRewardedVideoAdReady(v); }
    void logErrorListC(List<PurchaseItem> v) { onPurchaseItemsLoaded(v); }
    void logErrorListS(List<OrderInfo> v) { onOrdersLoaded(v); }
    void logErrorListE(List<PurchaseItem> v) { onPurchaseItemsRestored(v); }
    void logErrorListL(List<AdItem> v) { onAdItemsLoaded(v); }
    void logErrorF(String v) { onInterstitialAdReady(v); }
    void logErrorDa(String v) { onInterstitialAdShowSucceeded(v); }
    void logErrorNa(String v) { onBannerAdLoaded(v); }
    void logErrorG(String v) { onOfferwallAdCredited(v); }
    void logErrorR(String v) { onCustomAdEvent(v); }
    void logErrorLa(String v) { onBannerAdLeftApplication(v); }
    void logWarningRa(String v) { onInterstitialAdLoadFailed(v); }

    public static class RouterState {
        List<PurchaseItem> pendingAds = null;
        List<OrderInfo> pendingEvents = null;
        List<PurchaseItem> pendingNotices = null;
        List<AdItem> pendingRewards = null;
        String userId = null;
        String sessionToken = null;
        String appKey = null;
        String region = null;
        String countryCode = null;
        String deviceId = null;
        String placement;
        boolean hasConsent;
    }
}
