package ads.bridge;

import ads.sdk.AdManager;

class ShowPlacementTask implements Runnable {
    final String placementId;

    ShowPlacementTask(String id) {
        placementId = id;
    }
    @Override
    public void run() {
        AdManager.getInstance().setRewardConfig(placementId);
    }
}
