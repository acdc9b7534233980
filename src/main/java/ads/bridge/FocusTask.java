package ads.bridge;

import ads.sdk.AdManager;

class FocusTask implements Runnable {
  final String placementId; FocusTask(String p) { this.placementId = p; }
  @Override public void run() { AdManager.getInstance().dismissAd(placementId); }
}
