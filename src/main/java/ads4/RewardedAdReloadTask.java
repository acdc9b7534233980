/*
 * Runnable that reloads the RewardedAdManager's current rewarded ad, skipping the call while none
 * exists.
 */
package ads4;

class RewardedAdReloadTask implements Runnable {
    final RewardedAdManager manager;

    RewardedAdReloadTask(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (this.manager.rewardedAd != null) {
            this.manager.rewardedAd.loadAd();
        }
    }
}
