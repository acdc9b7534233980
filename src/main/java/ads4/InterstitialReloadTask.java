/*
 * Runnable that asks the InterstitialAdManager's current interstitial to load again, and does
 * nothing while that field is null.
 */
package ads4;

class InterstitialReloadTask implements Runnable {
    final InterstitialAdManager manager;

    InterstitialReloadTask(InterstitialAdManager interstitialAdManager) {
        manager = interstitialAdManager;
    }

    @Override
    public void run() {
        if (manager.interstitialAd != null) {
            manager.interstitialAd.loadAd();
        }
    }
}
