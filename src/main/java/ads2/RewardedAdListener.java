package ads2;

import ads.RewardedVideoAdBase;
import ads.VideoAdCallback;

class RewardedAdListener implements VideoAdCallback {
    final RewardedAdWrapper this$0;

    RewardedAdListener(RewardedAdWrapper rewardedadwrapper) {
        this$0 = rewardedadwrapper;
    }

    @Override
    public void onAdShown(RewardedVideoAdBase rewardedvideoadbase) {
        this$0.copyAdInfo(rewardedvideoadbase);
        if (this$0.getRewardedVideoListener() != null)
            this$0.getRewardedVideoListener().onAdShown(this$0);
        this$0.markShown();
    }

    @Override
    public void onAdRewarded(RewardedVideoAdBase rewardedvideoadbase) {
        this$0.copyAdInfo(rewardedvideoadbase);
        if (this$0.getRewardedVideoListener() != null)
            this$0.getRewardedVideoListener().onAdRewarded(this$0);
    }

    @Override
    public void onAdClosed(RewardedVideoAdBase rewardedvideoadbase) {
        this$0.copyAdInfo(rewardedvideoadbase);
        if (this$0.getRewardedVideoListener() != null)
            this$0.getRewardedVideoListener().onAdClosed(this$0);
    }

    @Override
    public void onAdClicked(RewardedVideoAdBase rewardedvideoadbase) {
        this$0.copyAdInfo(rewardedvideoadbase);
        if (this$0.getRewardedVideoListener() != null)
            this$0.getRewardedVideoListener().onAdClicked(this$0);
    }
}
