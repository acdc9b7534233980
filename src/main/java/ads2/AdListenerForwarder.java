/*
 * Adapts string-placement AdEventListener callbacks to the RewardedVideoWrapper's rewarded-video
 * listener, which receives the wrapper itself instead of the placement. onAdDisplayed is reported
 * as onAdShown and then marks the wrapper shown. Load and load-failure events are absorbed with no
 * effect.
 */
package ads2;

import ads4.AdEventListener;

class AdListenerForwarder implements AdEventListener {
    final RewardedVideoWrapper wrapper;

    AdListenerForwarder(RewardedVideoWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClicked(String placement) {
        if (wrapper.getRewardedVideoListener() != null)
            wrapper.getRewardedVideoListener().onAdClicked(wrapper);
    }

    @Override
    public void onAdClosed(String placement) {
        if (wrapper.getRewardedVideoListener() != null)
            wrapper.getRewardedVideoListener().onAdClosed(wrapper);
    }

    @Override
    public void onAdDisplayed(String placement) {
        if (wrapper.getRewardedVideoListener() != null)
            wrapper.getRewardedVideoListener().onAdShown(wrapper);
        // markShown follows the listener call and runs even when no listener is set.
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
        if (wrapper.getRewardedVideoListener() != null)
            wrapper.getRewardedVideoListener().onAdRewarded(wrapper);
    }
}
