package ads4;

class RewardedLoadRunnable implements Runnable {
    final RewardedVideoManager manager;

    RewardedLoadRunnable(RewardedVideoManager this$0) {
        this.manager = this$0;
    }

    @Override
    public void run() {
        if (this.manager.rewardedAd != null) {
            this.manager.rewardedAd.loadAd();
        }
    }
}
