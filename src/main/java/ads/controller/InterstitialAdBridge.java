package ads.controller;

/**
 * Bridge for interstitial ad events
 */
class InterstitialAdBridge implements mediation.InterstitialListener {

    final AdManager2 adManager;

    InterstitialAdBridge(AdManager2 adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(mediation.InterstitialAdBase ad) {
        if (adManager.interstitialAdListener != null) {
            adManager.interstitialAdListener.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdShown(mediation.InterstitialAdBase ad) {
        if (adManager.interstitialAdListener != null) {
            adManager.interstitialAdListener.onAdShown(ad);
        }
        adManager.markTimestamp();
    }

    @Override
    public void onAdDismissed(mediation.InterstitialAdBase ad) {
        if (adManager.interstitialAdListener != null) {
            adManager.interstitialAdListener.onAdDismissed(ad);
        }
        adManager.markTimestamp();
    }
}
