package ads.bridge;

import ads.sdk.AdManager;

class ValidatePlacementTask implements Runnable {
  final String placementId; ValidatePlacementTask(String p) { this.placementId = p; }
  @Override public void run() { AdManager.getInstance().setPlacement(placementId); }
}
