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
            AdRouter.getInstance().onOfferwallClosed();
            boolean consent = CoreManager.getInstance().isSampling();
            Tracker.trackLabel(StringCodec.decode(new byte[]{}, ""),consent ? StringCodec.decode(new byte[]{}, "") : StringCodec.decode(new byte[]{}, ""),true);
            onRewardedVideoAvailabilityChanged(consent);
            if (!TextUtils.isEmpty(CoreManager.getInstance().getDeviceId())) {
                onRewardedVideoAdReady(CoreManager.getInstance().getDeviceId());
            }
            if( state.pendingAds != null ){
                onPurchaseItemsLoaded(state.pendingAds);
            }
            if ( state.pendingEvents != null ){
                Log.v(TAG,StringCodec.decode(new byte[]{}, ""));
                onOrdersLoaded(state.pendingEvents);
            }
            if( state.pendingNotices != null ){
                onPurchaseItemsRestored(state.pendingNotices);
            }
            if( state.pendingRewards != null ){
                onAdItemsLoaded(state.pendingRewards);
            }
            if( state.userId != null ){
                onInterstitialAdReady(state.userId);
            }
            if( state.sessionToken != null ){
                onInterstitialAdShowSucceeded(state.sessionToken);
            }
            if( state.appKey != null ){
                onBannerAdLoaded(state.appKey);
            }
            if( state.region != null ){
                onOfferwallAdCredited(state.region);
            }
            if( state.countryCode != null ){
                onCustomAdEvent(state.countryCode);
            }
            if( state.deviceId != null ){
                onBannerAdLeftApplication(state.deviceId);
            }
        }
        else{
            getInstance().onInterstitialAdLoadFailed(StringCodec.decode(new byte[]{}, ""));
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(String message) {
        api.onInterstitialAdLoadFailed(message);
    }

    // The names the billing and consent code use for the events above
    public void setDeviceKey(String deviceKey) {
        onBannerAdLeftApplication(deviceKey);
    }

    public void setConsent(boolean consent) {
        onRewardedVideoAvailabilityChanged(consent);
    }

    public void deliverPendingOrders(List<AdItem> orders) {
        onAdItemsLoaded(orders);
    }

    public void deliverOrders(List<OrderInfo> orders) {
        onOrdersLoaded(orders);
    }

    public void setProductList(List<PurchaseItem> items) {
        onPurchaseItemsLoaded(items);
    }

    public void setSubscriptionList(List<PurchaseItem> items) {
        onPurchaseItemsRestored(items);
    }

    public void sendOrder(String order) {
        onInterstitialAdReady(order);
    }

    public void sendOrders(String orders) {
        onInterstitialAdShowSucceeded(orders);
    }

    public void sendRules(String rules) {
        onBannerAdLoaded(rules);
    }

    public void sendPayResult(String result) {
        onOfferwallAdCredited(result);
    }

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
