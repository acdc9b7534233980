/*
 * Forwards MAX interstitial callbacks to the InterstitialAdManager's optional AdEventListener,
 * tagging each with that manager's static placement. It also feeds the manager's retry counter and
 * last-ad timestamp: load and display failures schedule a retry, while loads, displays and hides
 * reset it.
 */
package ads4;

import network.StringCodec;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class InterstitialAdListener implements MaxAdListener {
    final InterstitialAdManager manager;

    InterstitialAdListener(InterstitialAdManager interstitialAdManager) {
        manager = interstitialAdManager;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (manager.adListener != null) {
            manager.adListener.onAdClicked(InterstitialAdManager.placement);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Display failures only log and schedule a retry; the app listener is not told.
        Log.e(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        manager.scheduleRetry();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (manager.adListener != null) {
            manager.adListener.onAdDisplayed(InterstitialAdManager.placement);
        }
        // Hide refreshes this timestamp too, so after a close it holds the close time.
        manager.updateLastAdTime();
        manager.resetRetry();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        manager.resetRetry();
        if (manager.interstitialAd != null) {
            // Starts loading the next ad before the close is reported, so a new load is under way
            // when the app listener runs.
            manager.interstitialAd.loadAd();
        }
        if (manager.adListener != null) {
            manager.adListener.onAdClosed(InterstitialAdManager.placement);
        }
        manager.updateLastAdTime();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.e(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        if (manager.adListener != null) {
            manager.adListener.onAdLoadFailed(InterstitialAdManager.placement);
        }
        // The retry is scheduled only after the app listener has heard of the failure.
        manager.scheduleRetry();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (manager.adListener != null) {
            manager.adListener.onAdLoaded(InterstitialAdManager.placement);
        }
        manager.resetRetry();
    }
}
