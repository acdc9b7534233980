/*
 * Runnable that reloads the RewardedVideoManager's current rewarded ad, skipping the call while
 * none exists.
 */
package ads4;

class RewardedLoadRunnable implements Runnable {
    final RewardedVideoManager manager;

    RewardedLoadRunnable(RewardedVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (this.manager.rewardedAd != null) {
            this.manager.rewardedAd.loadAd();
        }
    }
}
