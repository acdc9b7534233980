/*
 * Bridges MAX interstitial events for InterstitialManager to its AdEventListener, each tagged with
 * InterstitialManager.placement. That field holds the last placement passed to showAd, or an empty
 * string before any show. Failed loads and displays call scheduleRetry, which lengthens the wait.
 * A load, display or hide calls resetRetryCount, so the next failure starts again from 1 s.
 */
package ads4;

import network.StringCodec;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class InterstitialManagerAdListener implements MaxAdListener {
    final InterstitialManager manager;

    InterstitialManagerAdListener(InterstitialManager interstitialManager) {
        manager = interstitialManager;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (manager.adListener != null) {
            manager.adListener.onAdClicked(InterstitialManager.placement);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        // No app callback is sent on a display failure; there is only the log and the retry.
        manager.scheduleRetry();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (manager.adListener != null) {
            manager.adListener.onAdDisplayed(InterstitialManager.placement);
        }
        // The time comes from Date.getTime, in milliseconds since the epoch.
        manager.updateLastShownTime();
        manager.resetRetryCount();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        manager.resetRetryCount();
        if (manager.interstitialAd != null) {
            // The reload starts before onAdClosed is sent, using the same wrapper instance rather
            // than a new one.
            manager.interstitialAd.loadAd();
        }
        if (manager.adListener != null) {
            manager.adListener.onAdClosed(InterstitialManager.placement);
        }
        manager.updateLastShownTime();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.e(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        if (manager.adListener != null) {
            manager.adListener.onAdLoadFailed(InterstitialManager.placement);
        }
        manager.scheduleRetry();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (manager.adListener != null) {
            manager.adListener.onAdLoaded(InterstitialManager.placement);
        }
        manager.resetRetryCount();
    }
}
