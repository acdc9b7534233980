package ads4;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

// Marks the app-open ad as showing while it is on screen, and fetches the next one once it is gone.
class AppOpenAdListener implements MaxAdListener {
    final AppOpenManager manager;

    AppOpenAdListener(AppOpenManager appOpenManager) {
        manager = appOpenManager;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // isShowingAd is static on AppOpenManager. A failed display counts as gone: the flag is
        // cleared and a new ad fetched, as on hide.
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    /**
     * Load results are not handled here.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }
}
