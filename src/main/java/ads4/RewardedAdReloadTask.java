package ads4;

class AppOpenLoadRunnable implements Runnable {
    final RewardedAdManager manager;

    AppOpenLoadRunnable(RewardedAdManager this$0) {
        this.manager = this$0;
    }

    @Override
    public void run() {
        if (this.manager.rewardedAd != null) {
            this.manager.rewardedAd.loadAd();
        }
    }
}
