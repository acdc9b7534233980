/*
 * Receives rewarded-video callbacks for MiscVideoWrapper, which registers this one instance with
 * both MediationMiscSdk and MiscVideoWaterfallCtrl. Each callback copies the firing ad's network
 * into the wrapper and then notifies the wrapper's video listener, with the wrapper as the ad.
 */
package ads2;

import ads.RewardedVideoAdBase;
import ads.VideoAdCallback;

class VideoAdListener implements VideoAdCallback {
    final MiscVideoWrapper wrapper;

    VideoAdListener(MiscVideoWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdShown(RewardedVideoAdBase ad) {
        wrapper.updateNetwork(ad.getNetwork());
        // Marked shown before the listener call, so the mark is set even when no listener is
        // attached.
        wrapper.markShown();
        if (wrapper.getVideoAdListener() != null)
            wrapper.getVideoAdListener().onAdShown(wrapper);
    }

    @Override
    public void onAdRewarded(RewardedVideoAdBase ad) {
        wrapper.updateNetwork(ad.getNetwork());
        if (wrapper.getVideoAdListener() != null)
            wrapper.getVideoAdListener().onAdRewarded(wrapper);
    }

    @Override
    public void onAdClosed(RewardedVideoAdBase ad) {
        wrapper.updateNetwork(ad.getNetwork());
        if (wrapper.getVideoAdListener() != null)
            wrapper.getVideoAdListener().onAdClosed(wrapper);
    }

    @Override
    public void onAdClicked(RewardedVideoAdBase ad) {
        wrapper.updateNetwork(ad.getNetwork());
        if (wrapper.getVideoAdListener() != null)
            wrapper.getVideoAdListener().onAdClicked(wrapper);
    }
}
