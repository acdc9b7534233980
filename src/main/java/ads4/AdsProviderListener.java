/*
 * Connects the MAX banner callbacks of AdsProvider to its retry backoff and to its optional
 * AdEventListener. Load results drive scheduleRetry or resetRetryCount, then clicks, displays and
 * hides are passed on. Each forwarded call sends a fixed string, not the ad's unit id.
 */
package ads4;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

// Retries a banner of AdsProvider that failed to load; a loaded one resets the backoff. Each event goes
// on to the provider's listener.
class AdsProviderListener implements MaxAdViewAdListener {
    /**
     * The provider whose retry counter and adListener these callbacks read and change; package
     * access lets them reach both.
     */
    final AdsProvider provider;

    AdsProviderListener(AdsProvider adsProvider) {
        provider = adsProvider;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // A success puts the backoff back to its start, so the next failure waits one second
        // again, since scheduleRetry waits 1000 * 2^attempt ms.
        provider.resetRetryCount();
        if (provider.adListener != null) {
            provider.adListener.onAdLoaded("");
        }
    }

    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
        // Each failure posts the retry runnable with a doubling delay of 1 s, 2 s, 4 s and so on,
        // capped at 2^9 = 512 s from the tenth failure in a row on.
        provider.scheduleRetry();
        // setListener may never have been called, so each forward checks for null first.
        if (provider.adListener != null) {
            provider.adListener.onAdLoadFailed("");
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (provider.adListener != null) {
            provider.adListener.onAdClicked("");
        }
    }

    /**
     * Display failures reach neither the retry logic nor the listener.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (provider.adListener != null) {
            provider.adListener.onAdDisplayed("");
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // A hidden banner reaches the listener as onAdClosed.
        if (provider.adListener != null) {
            provider.adListener.onAdClosed("");
        }
    }

    /**
     * Expand and collapse are not passed on.
     */
    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
