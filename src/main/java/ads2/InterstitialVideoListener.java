/*
 * Forwards InterstitialAdManager events to the InterstitialVideoWrapper's interstitial listener,
 * with the wrapper as the ad. Loaded, load-failed and rewarded events are ignored. The placement
 * argument is not used, so every event is attributed to this one wrapper.
 */
package ads2;

import ads4.AdEventListener;

class InterstitialVideoListener implements AdEventListener {
    final InterstitialVideoWrapper wrapper;

    InterstitialVideoListener(InterstitialVideoWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClicked(String placement) {
        if (wrapper.getInterstitialAdListener() != null)
            wrapper.getInterstitialAdListener().onAdClicked(wrapper);
    }

    @Override
    public void onAdClosed(String placement) {
        if (wrapper.getInterstitialAdListener() != null)
            wrapper.getInterstitialAdListener().onAdClosed(wrapper);
    }

    @Override
    public void onAdDisplayed(String placement) {
        // The wrapper is marked shown before listeners are told, the reverse of the order in
        // InterstitialEventListener.
        wrapper.markShown();
        if (wrapper.getInterstitialAdListener() != null)
            wrapper.getInterstitialAdListener().onAdShown(wrapper);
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
