/*
 * Forwards clicked, shown and closed interstitial callbacks to the manager's
 * interstitialAdListener when one is set.
 */
package ads.controller;

/**
 * Bridge for interstitial ad events
 */
class InterstitialAdBridge implements adapi.AdEventListener {

    final AdConfigManager adManager;

    InterstitialAdBridge(AdConfigManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClicked(ads.InterstitialAdBase ad) {
        if (adManager.interstitialAdListener != null) {
            adManager.interstitialAdListener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdShown(ads.InterstitialAdBase ad) {
        if (adManager.interstitialAdListener != null) {
            adManager.interstitialAdListener.onAdShown(ad);
        }
        // The manager's timestamp is marked on both show and close, even with no listener set.
        adManager.markTimestamp();
    }

    @Override
    public void onAdClosed(ads.InterstitialAdBase ad) {
        if (adManager.interstitialAdListener != null) {
            adManager.interstitialAdListener.onAdClosed(ad);
        }
        adManager.markTimestamp();
    }
}
