/*
 * Relays the shown, closed and clicked events of an interstitial to the listener that the
 * AdManager currently holds, and skips the relay when it has none; on close, it also resets the
 * manager's interstitial loop counts, whether or not a listener is set.
 */
package ads.controller;

class ForwardingAdListener implements adapi.AdEventListener {
    final AdManager manager;

    ForwardingAdListener(AdManager manager) {
        this.manager = manager;
    }


    @Override
    public void onAdShown(ads.InterstitialAdBase ad) {
        if (manager.getInterstitialListener() != null) {
            manager.getInterstitialListener().onAdShown(ad);
        }
    }

    @Override
    public void onAdClosed(ads.InterstitialAdBase ad) {
        if (manager.getInterstitialListener() != null) {
            manager.getInterstitialListener().onAdClosed(ad);
        }
        manager.resetInterstitialLoopCounts();
    }

    @Override
    public void onAdClicked(ads.InterstitialAdBase ad) {
        if (manager.getInterstitialListener() != null) {
            manager.getInterstitialListener().onAdClicked(ad);
        }
    }
}
