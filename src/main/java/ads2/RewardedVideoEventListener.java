/*
 * Forwards RewardedAdManager's string-placement events to the RewardedVideoAdWrapper's video
 * listener, passing the wrapper in place of the placement. Clicks, closes, display and rewards are
 * relayed, with display reported as onAdShown. The load and load-failure callbacks do nothing.
 */
package ads2;

import ads4.AdEventListener;

class RewardedVideoEventListener implements AdEventListener {
    final RewardedVideoAdWrapper wrapper;

    RewardedVideoEventListener(RewardedVideoAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClicked(String placement) {
        if (wrapper.getVideoAdListener() != null)
            wrapper.getVideoAdListener().onAdClicked(wrapper);
    }

    @Override
    public void onAdClosed(String placement) {
        if (wrapper.getVideoAdListener() != null)
            wrapper.getVideoAdListener().onAdClosed(wrapper);
    }

    @Override
    public void onAdDisplayed(String placement) {
        // The wrapper is marked shown before the listener hears onAdShown.
        wrapper.markShown();
        if (wrapper.getVideoAdListener() != null)
            wrapper.getVideoAdListener().onAdShown(wrapper);
    }

    @Override
    public void onAdLoadFailed(String placement) {
    }

    @Override
    public void onAdLoaded(String placement) {
    }

    @Override
    public void onAdRewarded(String placement) {
        if (wrapper.getVideoAdListener() != null)
            wrapper.getVideoAdListener().onAdRewarded(wrapper);
    }
}
