/*
 * Callbacks that receive an interstitial ad when it is shown, clicked or closed.
 */
package adapi;

import ads.InterstitialAdBase;

public interface AdEventListener {

    void onAdShown(InterstitialAdBase interstitialAdBase);

    void onAdClicked(InterstitialAdBase interstitialAdBase);

    void onAdClosed(InterstitialAdBase interstitialAdBase);
}
