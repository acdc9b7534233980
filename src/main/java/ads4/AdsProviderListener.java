package ads4;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

// Retries a banner of AdsProvider that failed to load; a loaded one resets the backoff.
class AdsProviderListener implements MaxAdViewAdListener {
    final AdsProvider provider;

    AdsProviderListener(AdsProvider adsProvider) {
        provider = adsProvider;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        provider.resetRetryCount();
    }

    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
        provider.scheduleRetry();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
