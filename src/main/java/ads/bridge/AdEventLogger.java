/*
 * Implements every AdEventListener callback by writing an error-level log line, so ad, offerwall
 * and purchase events can be observed without acting on them. Some callbacks append their event
 * source to the message and others drop it. None of them changes state or reads the lists it
 * receives. Each boolean callback returns true, including onCustomAdEvent, which logs nothing.
 */
package ads.bridge;

import android.util.Log;

import network.StringCodec.StringDecoder;

import com.unity3d.sdk.core.PurchaseItem;
import com.unity3d.sdk.core.OrderInfo;
import com.unity3d.sdk.core.AdItem;

import java.util.List;

public class AdEventLogger implements AdEventListener
{
	/**
	 * Tag used by every callback's log call, decoded once when the class loads.
	 */
	private static String TAG = StringDecoder.decode(new byte[] {}, "");

	@Override
	public void onRewardedVideoAdClosed(String eventSource)
	{
		Log.e(TAG, StringDecoder.decode(new byte[] {}, "")+eventSource);
	}

	/**
	 * Returns true without granting anything; the event source only goes into the log.
	 */
	@Override
	public boolean onOfferwallAdCredited(String eventSource)
	{
		Log.e(TAG, StringDecoder.decode(new byte[] {}, "")+eventSource);
		return true;
	}

	@Override
	public boolean onInterstitialAdReady(String eventSource)
	{
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public void onInterstitialAdLoadFailed(String eventSource)
	{
		Log.e(TAG, StringDecoder.decode(new byte[] {}, "")+eventSource);
	}

	/**
	 * The product list is never read, so a null, empty or full list leads to the same log line and
	 * the same true result.
	 */
	@Override
	public boolean onPurchaseItemsLoaded(List<PurchaseItem> products){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public boolean onInterstitialAdShowSucceeded(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public boolean onRewardedVideoAdReady(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public boolean onRewardedVideoAdClicked(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	/**
	 * The list parameter is ignored; the method logs and returns true whatever it holds.
	 */
	@Override
	public boolean onAdItemsLoaded(List<AdItem> pendingOrders){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public void onInterstitialAdShowFailed(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, "")+eventSource);
	}

	/**
	 * Acknowledges the reward with true but records nothing, and the event source is not logged
	 * here.
	 */
	@Override
	public boolean onRewardedVideoAdRewarded(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public void onInterstitialAdOpened(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
	}

	@Override
	public boolean onBannerAdLoaded(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public boolean onBannerAdClicked(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public void onInterstitialAdClosed(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
	}

	@Override
	public void onRewardedVideoAdShowFailed(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, "")+eventSource);
	}

	@Override
	public boolean onBannerAdScreenPresented(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public void onRewardedVideoAdOpened(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, "")+eventSource);
	}

	@Override
	public boolean onBannerAdScreenDismissed(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public boolean onBannerAdLeftApplication(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public boolean onOfferwallOpened(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public void onInterstitialAdClicked(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, "")+eventSource);
	}

	@Override
	public void onOfferwallClosed(){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
	}

	@Override
	public void onRewardedVideoAdStarted(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
	}

	/**
	 * As with the other list callbacks, the orders are not inspected, so the result is always
	 * true.
	 */
	@Override
	public boolean onOrdersLoaded(List<OrderInfo> list){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public void onBannerAdLoadFailed(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, "")+eventSource);
	}

	/**
	 * String concatenation appends the boolean to the message, so the line ends in true or false.
	 */
	@Override
	public boolean onRewardedVideoAvailabilityChanged(boolean consent) {
		Log.e(TAG,StringDecoder.decode(new byte[]{}, "") + consent);
		return true;
	}

	@Override
	public void onRewardedVideoAdEnded(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
	}

	@Override
	public boolean onPurchaseItemsRestored(List<PurchaseItem> list){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	@Override
	public boolean onOfferwallShowFailed(String eventSource){
		Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
		return true;
	}

	/**
	 * Unlike the other callbacks, this one writes no log line; it only returns true.
	 */
	@Override
	public boolean onCustomAdEvent(String eventSource) {
		return true;
	}
}
