/*
 * Runnable that keeps an Activity and a placement id and asks AdManager to show a reward ad on
 * that activity.
 */
package ads.bridge;

import android.app.Activity;

import ads.sdk.AdManager;

class ShowRewardAdTask implements Runnable {
    final Activity activity;
    final String placementId;

    ShowRewardAdTask(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }
    @Override
    public void run() {
        AdManager.getInstance().showRewardAd(activity, placementId);
    }
}
