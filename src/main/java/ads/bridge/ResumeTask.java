package ads.bridge;

import ads.sdk.AdManager;

class ResumeTask implements Runnable {
  final String placementId; ResumeTask(String p) { this.placementId = p; }
  @Override public void run() { AdManager.getInstance().hideFlatAdsIcon(placementId); }
}
