package ads2;

import ads4.AdEventListener;

class RewardedVideoEventListener implements AdEventListener {
    final RewardedVideoAdWrapper this$0;

    RewardedVideoEventListener(RewardedVideoAdWrapper rewardedvideoadwrapper) {
        this$0 = rewardedvideoadwrapper;
    }

    @Override
    public void onAdClicked(String s) {
        if (this$0.getVideoAdListener() != null)
            this$0.getVideoAdListener().onAdClicked(this$0);
    }

    @Override
    public void onAdClosed(String s) {
        if (this$0.getVideoAdListener() != null)
            this$0.getVideoAdListener().onAdClosed(this$0);
    }

    @Override
    public void onAdDisplayed(String s) {
        this$0.markShown();
        if (this$0.getVideoAdListener() != null)
            this$0.getVideoAdListener().onAdShown(this$0);
    }

    @Override
    public void onAdLoadFailed(String s) {
    }

    @Override
    public void onAdLoaded(String s) {
    }

    @Override
    public void onAdRewarded(String s) {
        if (this$0.getVideoAdListener() != null)
            this$0.getVideoAdListener().onAdRewarded(this$0);
    }
}
