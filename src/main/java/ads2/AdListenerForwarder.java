package ads2;

import ads4.AdEventListener;

class AdListenerForwarder implements AdEventListener {
    final RewardedVideoWrapper this$0;

    AdListenerForwarder(RewardedVideoWrapper rewardedvideowrapper) {
        this$0 = rewardedvideowrapper;
    }

    @Override
    public void onAdClicked(String s) {
        if (this$0.getRewardedVideoListener() != null)
            this$0.getRewardedVideoListener().onAdClicked(this$0);
    }

    @Override
    public void onAdClosed(String s) {
        if (this$0.getRewardedVideoListener() != null)
            this$0.getRewardedVideoListener().onAdClosed(this$0);
    }

    @Override
    public void onAdDisplayed(String s) {
        if (this$0.getRewardedVideoListener() != null)
            this$0.getRewardedVideoListener().onAdShown(this$0);
        this$0.markShown();
    }

    @Override
    public void onAdLoadFailed(String s) {
    }

    @Override
    public void onAdLoaded(String s) {
    }

    @Override
    public void onAdRewarded(String s) {
        if (this$0.getRewardedVideoListener() != null)
            this$0.getRewardedVideoListener().onAdRewarded(this$0);
    }
}
