/*
 * Relays rewarded-video callbacks registered with AdConfigManager to the RewardedAdWrapper's
 * rewarded-video listener, with the wrapper as the ad. Every callback first runs copyAdInfo, so
 * the wrapper carries the firing ad's type and network while the listener runs.
 */
package ads2;

import ads.RewardedVideoAdBase;
import ads.VideoAdCallback;

class RewardedAdListener implements VideoAdCallback {
    final RewardedAdWrapper wrapper;

    RewardedAdListener(RewardedAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdShown(RewardedVideoAdBase ad) {
        wrapper.copyAdInfo(ad);
        if (wrapper.getRewardedVideoListener() != null)
            wrapper.getRewardedVideoListener().onAdShown(wrapper);
        // Here markShown comes after onAdShown, so the listener runs before the wrapper is marked.
        wrapper.markShown();
    }

    @Override
    public void onAdRewarded(RewardedVideoAdBase ad) {
        wrapper.copyAdInfo(ad);
        if (wrapper.getRewardedVideoListener() != null)
            wrapper.getRewardedVideoListener().onAdRewarded(wrapper);
    }

    @Override
    public void onAdClosed(RewardedVideoAdBase ad) {
        wrapper.copyAdInfo(ad);
        if (wrapper.getRewardedVideoListener() != null)
            wrapper.getRewardedVideoListener().onAdClosed(wrapper);
    }

    @Override
    public void onAdClicked(RewardedVideoAdBase ad) {
        wrapper.copyAdInfo(ad);
        if (wrapper.getRewardedVideoListener() != null)
            wrapper.getRewardedVideoListener().onAdClicked(wrapper);
    }
}
