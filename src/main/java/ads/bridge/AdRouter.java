package ads.bridge;

import android.text.TextUtils;
import android.util.Log;

import network.StringCodec;
import com.unity3d.sdk.core.a_2;
import com.unity3d.sdk.core.h_2;
import com.unity3d.sdk.core.i_2;
import app.device.EventTracker;
import tracker.CoreManager;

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
    public boolean logErrorListC(List<a_2> ad) {
        if( !api.logErrorListC(ad) ){
            state.pendingAds = ad;
            return false;
        }
        return true;
    }

    @Override
    public boolean logErrorW(String leftPid) {
        if( !api.logErrorW(leftPid) ){
            return false;
        }
        return true;
    }

    @Override
    public boolean logErrorA(String fId) {
        state.placement = fId;
        return api.logErrorA(fId);
    }

    @Override
    public boolean logErrorBa(String rightPid) {
        if( !api.logErrorBa(rightPid) ){
            return false;
        }
        return true;
    }

    @Override
    public void logWarningC(String pid) {
        api.logWarningC(pid);
    }

    @Override
    public void logWarningZ2(String leftPid) {
        api.logWarningZ2(leftPid);
    }

    @Override
    public boolean logErrorListL(List<h_2> rewards) {
        if( !api.logErrorListL(rewards) ){
            state.pendingRewards = rewards;
            return false;
        }
        return true;
    }

    @Override
    public void logWarningFa(String fId) {
        api.logWarningFa(fId);
    }

    @Override
    public boolean logErrorR(String info) {
        if( !api.logErrorR(info) ){
            state.countryCode = info;
            return false;
        }
        return true;
    }

    @Override
    public boolean logK(String vid) {
        if( !api.logK(vid) ){
            return false;
        }
        return true;
    }

    @Override
    public void logWarningCa(String pid) {
        api.logWarningCa(pid);
    }

    @Override
    public boolean logErrorF(String okVid) {
        if( !api.logErrorF(okVid) ){
            state.userId = okVid;
            return false;
        }
        return true;
    }

    @Override
    public boolean logErrorU(String fId) {
        if( !api.logErrorU(fId) ){
            return false;
        }
        return true;
    }

    @Override
    public boolean logErrorPa(String fId) {
        if( !api.logErrorPa(fId) ){
            return false;
        }
        return true;
    }

    @Override
    public void logEmptyPa() {
        api.logEmptyPa();
    }

    @Override
    public boolean logErrorKa(String okVid) {
        if( !api.logErrorKa(okVid) ){
            return false;
        }
        return true;
    }

    @Override
    public void logWarningSa(String fId) {
        api.logWarningSa(fId);
    }

    @Override
    public boolean logErrorLa(String info) {
        if( !api.logErrorLa(info) ){
            state.deviceId = info;
            return false;
        }
        return true;
    }

    @Override
    public boolean logErrorI(String pid) {
        if( !api.logErrorI(pid) ){
            return false;
        }
        return true;
    }

    @Override
    public void logWarningZ(String vId) {
        api.logWarningZ(vId);
    }

    @Override
    public boolean logErrorG(String info) {
        if( !api.logErrorG(info) ){
            state.region = info;
            return false;
        }
        return true;
    }

    @Override
    public void logWarningP(String vId) {
        api.logWarningP(vId);
    }

    @Override
    public boolean logErrorNa(String info) {
        if( !api.logErrorNa(info) ){
            state.appKey = info;
            return false;
        }
        return true;
    }

    @Override
    public void logWarningT(String fId) {
        api.logWarningT(fId);
    }

    @Override
    public boolean logErrorListE(List<a_2> purchaseItems) {
        if( !api.logErrorListE(purchaseItems) ){
            state.pendingNotices = purchaseItems;
            return false;
        }
        return true;
    }

    @Override
    public boolean logFlagY(boolean joinPush) {
        state.hasConsent = joinPush;
        return api.logFlagY(joinPush);
    }

    @Override
    public boolean logErrorListS(List<i_2> orders) {
        if( !api.logErrorListS(orders) ){
            state.pendingEvents = orders;
            return false;
        }
        return true;
    }

    @Override
    public boolean logErrorDa(String okVid) {
        if( !api.logErrorDa(okVid) ){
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
            cm.prepareDispatch();
            AdRouter.getInstance().logEmptyPa();
            boolean consent = CoreManager.getInstance().getConsentFlag();
            EventTracker.trackEvent(StringCodec.decode(new byte[]{}, ""),consent ? StringCodec.decode(new byte[]{}, "") : StringCodec.decode(new byte[]{}, ""),true);
            logFlagY(consent);
            if (!TextUtils.isEmpty(CoreManager.getInstance().getPlacement())) {
                logErrorA(CoreManager.getInstance().getPlacement());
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
    public void logWarningRa(String message) {
        api.logWarningRa(message);
    }

    public static class RouterState {
        List<a_2> pendingAds = null;
        List<i_2> pendingEvents = null;
        List<a_2> pendingNotices = null;
        List<h_2> pendingRewards = null;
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
