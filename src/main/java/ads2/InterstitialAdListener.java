package ads2;

import ads.RewardedVideoAdBase;
import ads.VideoAdCallback;

class InterstitialAdListener implements VideoAdCallback {
    final InterstitialAdWrapper this$0;

    InterstitialAdListener(InterstitialAdWrapper interstitialadwrapper) {
        this$0 = interstitialadwrapper;
    }

    @Override
    public void onAdShown(RewardedVideoAdBase rewardedvideoadbase) {
        this$0.updateNetwork(rewardedvideoadbase.getNetwork());
        this$0.markShown();
        if (this$0.getVideoAdListener() != null)
            this$0.getVideoAdListener().onAdShown(this$0);
    }

    @Override
    public void onAdRewarded(RewardedVideoAdBase rewardedvideoadbase) {
        this$0.updateNetwork(rewardedvideoadbase.getNetwork());
        if (this$0.getVideoAdListener() != null)
            this$0.getVideoAdListener().onAdRewarded(this$0);
    }

    @Override
    public void onAdClosed(RewardedVideoAdBase rewardedvideoadbase) {
        this$0.updateNetwork(rewardedvideoadbase.getNetwork());
        if (this$0.getVideoAdListener() != null)
            this$0.getVideoAdListener().onAdClosed(this$0);
    }

    @Override
    public void onAdClicked(RewardedVideoAdBase rewardedvideoadbase) {
        this$0.updateNetwork(rewardedvideoadbase.getNetwork());
        if (this$0.getVideoAdListener() != null)
            this$0.getVideoAdListener().onAdClicked(this$0);
    }
}
