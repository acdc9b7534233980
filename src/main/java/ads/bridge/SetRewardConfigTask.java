/*
 * Runnable that keeps a placement id and applies its reward config through
 * AdManager.setRewardConfig when run.
 */
package ads.bridge;

import ads.sdk.AdManager;

class SetRewardConfigTask implements Runnable {
    final String placementId;

    SetRewardConfigTask(String placementId) {
        this.placementId = placementId;
    }
    @Override
    public void run() {
        AdManager.getInstance().setRewardConfig(placementId);
    }
}
