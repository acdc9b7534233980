package ads.bridge;

import ads.sdk.AdManager;

class ClearPlacementTask implements Runnable {
  final String placementId; ClearPlacementTask(String p) { this.placementId = p; }
  @Override public void run() { AdManager.getInstance().hideMediationIcon(placementId); }
}
