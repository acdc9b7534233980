/*
 * Every event the bridge passes to the game, in one interface. Most methods take an event source
 * string; the offerwall close takes nothing, the availability change takes a boolean, and four
 * loaders take whole lists.
 */
package ads.bridge;

import com.unity3d.sdk.core.AdItem;
import com.unity3d.sdk.core.OrderInfo;
import com.unity3d.sdk.core.PurchaseItem;

import java.util.List;

/**
 * The events the app hands the game: ads, consent, purchases and orders. A method that returns
 * false tells the caller that the game did not take the event.
 */
public interface AdEventListener {
    /**
     * Several events return void, so the caller cannot learn whether the game handled them.
     */
    void onRewardedVideoAdClosed(String eventSource);
    boolean onOfferwallAdCredited(String eventSource);
    boolean onInterstitialAdReady(String eventSource);
    void onInterstitialAdLoadFailed(String eventSource);
    /**
     * List events (store items, ad items, orders and restored purchases) hand over the whole list
     * in one call.
     */
    boolean onPurchaseItemsLoaded(List<PurchaseItem> list);
    boolean onInterstitialAdShowSucceeded(String eventSource);
    boolean onRewardedVideoAdReady(String eventSource);
    boolean onRewardedVideoAdClicked(String eventSource);
    boolean onAdItemsLoaded(List<AdItem> list);
    void onInterstitialAdShowFailed(String eventSource);
    boolean onRewardedVideoAdRewarded(String eventSource);
    void onInterstitialAdOpened(String eventSource);
    boolean onBannerAdLoaded(String eventSource);
    boolean onBannerAdClicked(String eventSource);
    void onInterstitialAdClosed(String eventSource);
    void onRewardedVideoAdShowFailed(String eventSource);
    boolean onBannerAdScreenPresented(String eventSource);
    void onRewardedVideoAdOpened(String eventSource);
    boolean onBannerAdScreenDismissed(String eventSource);
    boolean onBannerAdLeftApplication(String eventSource);
    boolean onOfferwallOpened(String eventSource);
    void onInterstitialAdClicked(String eventSource);
    /**
     * The only callback with no argument, so the game cannot tell which offerwall closed.
     */
    void onOfferwallClosed();
    void onRewardedVideoAdStarted(String eventSource);
    boolean onOrdersLoaded(List<OrderInfo> list);
    void onBannerAdLoadFailed(String eventSource);
    /**
     * Takes a boolean state instead of a source string.
     */
    boolean onRewardedVideoAvailabilityChanged(boolean consent);
    void onRewardedVideoAdEnded(String eventSource);
    boolean onPurchaseItemsRestored(List<PurchaseItem> list);
    boolean onOfferwallShowFailed(String eventSource);
    /**
     * Catch-all for events that have no method of their own, told apart by the source string
     * alone.
     */
    boolean onCustomAdEvent(String eventSource);
}
