/*
 * Forwards InterstitialManager's string-placement events to the InterstitialWrapper's interstitial
 * listener, passing the wrapper as the ad. Only click, close and display are relayed. The load,
 * load-failure and reward callbacks have empty bodies, so nothing downstream hears of them.
 */
package ads2;

import ads4.AdEventListener;

class InterstitialEventListener implements AdEventListener {
    final InterstitialWrapper wrapper;

    InterstitialEventListener(InterstitialWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClicked(String placement) {
        if (wrapper.getInterstitialListener() != null)
            wrapper.getInterstitialListener().onAdClicked(wrapper);
    }

    @Override
    public void onAdClosed(String placement) {
        if (wrapper.getInterstitialListener() != null)
            wrapper.getInterstitialListener().onAdClosed(wrapper);
    }

    @Override
    public void onAdDisplayed(String placement) {
        if (wrapper.getInterstitialListener() != null)
            wrapper.getInterstitialListener().onAdShown(wrapper);
        // markShown follows the onAdShown call and runs even when no listener is set.
        wrapper.markShown();
    }

    @Override
    public void onAdLoadFailed(String placement) {
    }

    @Override
    public void onAdLoaded(String placement) {
    }

    @Override
    public void onAdRewarded(String placement) {
    }
}
