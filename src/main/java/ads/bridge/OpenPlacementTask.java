package ads.bridge;

import android.app.Activity;

import ads.sdk.AdManager;

class OpenPlacementTask implements Runnable {
    final Activity activity;
    final String placementId;

    OpenPlacementTask(Activity act, String id) {
        activity = act;
        placementId = id;
    }
    @Override
    public void run() {
        AdManager.getInstance().showRewardAd(activity, placementId);
    }
}
