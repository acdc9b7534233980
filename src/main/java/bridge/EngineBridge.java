/*
 * Maps every AdEventListener callback to one script callback of the same name, so the engine sees
 * ad, offerwall, purchase and order events as name-and-text pairs. Each method calls evalCallback
 * with its own name and its value. String values pass as given, lists are turned into JSON by the
 * ad tracker that SdkInitializer returns, a boolean becomes its text, and onOfferwallClosed sends
 * an empty string. Callbacks declared boolean return what evalCallback returns, while void
 * callbacks drop it. A concrete bridge only has to implement evalCallback.
 */
package bridge;

import ads.bridge.AdEventListener;

import com.unity3d.sdk.core.AdItem;
import com.unity3d.sdk.core.OrderInfo;
import com.unity3d.sdk.core.PurchaseItem;
import com.unity3d.sdk.core.SdkInitializer;

import java.util.List;

/**
 * The game engine's side of the app's events: each event becomes a script callback, named after the
 * event, with its value (lists as JSON). An engine's bridge says how a callback reaches its script.
 */
public abstract class EngineBridge implements AdEventListener {

    /**
     * Implemented by each engine's bridge to deliver the payload to the script callback called
     * callbackName. Its result is what the boolean callbacks below return to their caller.
     */
    protected abstract boolean evalCallback(String callbackName, String payload);

    /**
     * Void callbacks like this one call evalCallback only for its effect, and its result is
     * dropped.
     */
    @Override
    public void onRewardedVideoAdClosed(String value) {
        evalCallback("onRewardedVideoAdClosed", value);
    }

    /**
     * The ad side gets evalCallback's result unchanged.
     */
    @Override
    public boolean onOfferwallAdCredited(String value) {
        return evalCallback("onOfferwallAdCredited", value);
    }

    @Override
    public boolean onInterstitialAdReady(String value) {
        return evalCallback("onInterstitialAdReady", value);
    }

    @Override
    public void onInterstitialAdLoadFailed(String value) {
        evalCallback("onInterstitialAdLoadFailed", value);
    }

    @Override
    public boolean onPurchaseItemsLoaded(List<PurchaseItem> list) {
        // The shared ad tracker's toJson serializes the list, so the script gets JSON text rather
        // than Java objects. onAdItemsLoaded, onOrdersLoaded and onPurchaseItemsRestored use the
        // same path.
        return evalCallback("onPurchaseItemsLoaded", SdkInitializer.getAdTracker().toJson(list));
    }

    @Override
    public boolean onInterstitialAdShowSucceeded(String value) {
        return evalCallback("onInterstitialAdShowSucceeded", value);
    }

    @Override
    public boolean onRewardedVideoAdReady(String value) {
        return evalCallback("onRewardedVideoAdReady", value);
    }

    @Override
    public boolean onRewardedVideoAdClicked(String value) {
        return evalCallback("onRewardedVideoAdClicked", value);
    }

    @Override
    public boolean onAdItemsLoaded(List<AdItem> list) {
        return evalCallback("onAdItemsLoaded", SdkInitializer.getAdTracker().toJson(list));
    }

    @Override
    public void onInterstitialAdShowFailed(String value) {
        evalCallback("onInterstitialAdShowFailed", value);
    }

    @Override
    public boolean onRewardedVideoAdRewarded(String value) {
        return evalCallback("onRewardedVideoAdRewarded", value);
    }

    @Override
    public void onInterstitialAdOpened(String value) {
        evalCallback("onInterstitialAdOpened", value);
    }

    @Override
    public boolean onBannerAdLoaded(String value) {
        return evalCallback("onBannerAdLoaded", value);
    }

    @Override
    public boolean onBannerAdClicked(String value) {
        return evalCallback("onBannerAdClicked", value);
    }

    @Override
    public void onInterstitialAdClosed(String value) {
        evalCallback("onInterstitialAdClosed", value);
    }

    @Override
    public void onRewardedVideoAdShowFailed(String value) {
        evalCallback("onRewardedVideoAdShowFailed", value);
    }

    @Override
    public boolean onBannerAdScreenPresented(String value) {
        return evalCallback("onBannerAdScreenPresented", value);
    }

    @Override
    public void onRewardedVideoAdOpened(String value) {
        evalCallback("onRewardedVideoAdOpened", value);
    }

    @Override
    public boolean onBannerAdScreenDismissed(String value) {
        return evalCallback("onBannerAdScreenDismissed", value);
    }

    @Override
    public boolean onBannerAdLeftApplication(String value) {
        return evalCallback("onBannerAdLeftApplication", value);
    }

    @Override
    public boolean onOfferwallOpened(String value) {
        return evalCallback("onOfferwallOpened", value);
    }

    @Override
    public void onInterstitialAdClicked(String value) {
        evalCallback("onInterstitialAdClicked", value);
    }

    @Override
    public void onOfferwallClosed() {
        // The event has no value, so the script receives an empty string as its payload.
        evalCallback("onOfferwallClosed", "");
    }

    @Override
    public void onRewardedVideoAdStarted(String value) {
        evalCallback("onRewardedVideoAdStarted", value);
    }

    @Override
    public boolean onOrdersLoaded(List<OrderInfo> list) {
        return evalCallback("onOrdersLoaded", SdkInitializer.getAdTracker().toJson(list));
    }

    @Override
    public void onBannerAdLoadFailed(String value) {
        evalCallback("onBannerAdLoadFailed", value);
    }

    @Override
    public boolean onRewardedVideoAvailabilityChanged(boolean val) {
        // String concatenation turns the flag into "true" or "false", the text the script
        // receives.
        return evalCallback("onRewardedVideoAvailabilityChanged", "" + val);
    }

    @Override
    public void onRewardedVideoAdEnded(String value) {
        evalCallback("onRewardedVideoAdEnded", value);
    }

    @Override
    public boolean onPurchaseItemsRestored(List<PurchaseItem> list) {
        return evalCallback("onPurchaseItemsRestored", SdkInitializer.getAdTracker().toJson(list));
    }

    @Override
    public boolean onOfferwallShowFailed(String value) {
        return evalCallback("onOfferwallShowFailed", value);
    }

    @Override
    public boolean onCustomAdEvent(String value) {
        return evalCallback("onCustomAdEvent", value);
    }
}
