package ads.bridge;

import ads.sdk.AdManager;

class ExpireTask implements Runnable {
  final String placementId; ExpireTask(String p) { this.placementId = p; }
  @Override public void run() { AdManager.getInstance().hideAdFlyIcon(placementId); }
}
