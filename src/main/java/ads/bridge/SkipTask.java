package ads.bridge;

import ads.sdk.AdManager;

class SkipTask implements Runnable {
  final String placementId; SkipTask(String p) { this.placementId = p; }
  @Override public void run() { AdManager.getInstance().loadMediationIcon(placementId); }
}
