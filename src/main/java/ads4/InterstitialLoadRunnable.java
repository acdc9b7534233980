/*
 * Runnable that reloads the InterstitialManager's current interstitial ad, doing nothing while
 * none exists.
 */
package ads4;

class InterstitialLoadRunnable implements Runnable {
    final InterstitialManager manager;

    InterstitialLoadRunnable(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (this.manager.interstitialAd != null) {
            this.manager.interstitialAd.loadAd();
        }
    }
}
