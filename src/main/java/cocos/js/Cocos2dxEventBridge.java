/*
 * Turns EngineBridge ad, offer wall and purchase events into script text that the Cocos2d-x
 * JavaScript bridge evaluates on the GL thread. Each handler passes a decoded event name and a
 * string payload to evalCallback. List events are first serialized with SdkInitializer's ad
 * tracker. evalCallback joins the game id, the event name and the payload, then queues a
 * CocosEvalRunnable only when the current activity is a Cocos2dxActivity. When
 * AdsManager.debugEnabled is false, or the activity is some other type, it returns false and
 * queues nothing, and the void handlers simply drop that result.
 */
package cocos.js;

import android.text.TextUtils;
import android.util.Log;

import com.unity3d.sdk.core.PurchaseItem;
import com.unity3d.sdk.core.AdItem;
import com.unity3d.sdk.core.OrderInfo;
import com.unity3d.sdk.core.SdkInitializer;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

import ads.bridge.AdsManager;
import bridge.EngineBridge;
import network.StringCodec;

public class Cocos2dxEventBridge extends EngineBridge {
    /**
     * Used as the game id when AdsManager reports none. It is decoded once for each bridge
     * instance.
     */
    private final String fallback;

    {
        fallback = StringCodec.decode(new byte[]{}, "");
    }

    /**
     * getGameId is read twice, once for the check and again for the return, so it is fetched anew
     * rather than cached.
     */
    private String resolveGameId() {
        if (!TextUtils.isEmpty(AdsManager.getInstance().getGameId())) {
            return AdsManager.getInstance().getGameId();
        }

        return fallback;
    }

    @Override
    public boolean onRewardedVideoAdReady(String value) {
        return evalCallback(StringCodec.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onInterstitialAdShowFailed(String value) {
        evalCallback(StringCodec.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean onPurchaseItemsLoaded(List<PurchaseItem> list) {
        return evalCallback(StringCodec.decode(new byte[]{}, ""), SdkInitializer.getAdTracker().toJson(list));
    }

    @Override
    public boolean onBannerAdLeftApplication(String value) {
        return evalCallback(StringCodec.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean onAdItemsLoaded(List<AdItem> list) {
        return evalCallback(StringCodec.decode(new byte[]{}, ""), SdkInitializer.getAdTracker().toJson(list));
    }

    @Override
    public void onRewardedVideoAdOpened(String value) {
        evalCallback(StringCodec.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onRewardedVideoAdStarted(String value) {
        // The started and ended events ignore their argument and always send an empty payload.
        evalCallback(StringCodec.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onRewardedVideoAdEnded(String value) {
        evalCallback(StringCodec.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onRewardedVideoAdShowFailed(String value) {
        evalCallback(StringCodec.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean onOfferwallAdCredited(String value) {
        return evalCallback(StringCodec.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onInterstitialAdClosed(String value) {
        evalCallback(StringCodec.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean onInterstitialAdShowSucceeded(String value) {
        return evalCallback(StringCodec.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onInterstitialAdClicked(String value) {
        evalCallback(StringCodec.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onRewardedVideoAdClosed(String value) {
        evalCallback(StringCodec.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onOfferwallClosed() {
        evalCallback(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
    }

    @Override
    public void onInterstitialAdLoadFailed(String message) {
        // String concatenation turns a null message into the text "null" instead of throwing.
        evalCallback(StringCodec.decode(new byte[]{}, ""), "" + message);
    }

    @Override
    public boolean onOrdersLoaded(List<OrderInfo> list) {
        return evalCallback(StringCodec.decode(new byte[]{}, ""), SdkInitializer.getAdTracker().toJson(list));
    }

    @Override
    public void onInterstitialAdOpened(String value) {
        evalCallback(StringCodec.decode(new byte[]{}, ""), value);
    }

    @Override
    protected boolean evalCallback(String argName, String value) {
        if (!AdsManager.getInstance().debugEnabled) {
            Log.e(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
            return false;
        }

        // The payload is spliced into the script exactly as given. An empty payload still produces
        // the surrounding pieces.
        final String script = resolveGameId() + StringCodec.decode(new byte[]{}, "") + argName
                + StringCodec.decode(new byte[]{}, "") + value + StringCodec.decode(new byte[]{}, "");
        // The activity is fetched twice, once for the type check and again for the cast.
        if (AdsManager.getInstance().getActivity() instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) AdsManager.getInstance().getActivity()).runOnGLThread(new CocosEvalRunnable(this, script));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onRewardedVideoAvailabilityChanged(boolean value) {
        // A boolean becomes the text "true" or "false".
        return evalCallback(StringCodec.decode(new byte[]{}, ""), "" + value);
    }

    @Override
    public void onBannerAdLoadFailed(String value) {
        // A failed banner load sends an empty payload and ignores the value passed in.
        evalCallback(StringCodec.decode(new byte[]{}, ""), "");
    }

    @Override
    public boolean onPurchaseItemsRestored(List<PurchaseItem> list) {
        return evalCallback(StringCodec.decode(new byte[]{}, ""), SdkInitializer.getAdTracker().toJson(list));
    }

}
