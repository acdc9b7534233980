package ads.bridge;

import ads.sdk.AdManager;

class SetFlagTask implements Runnable {
  final String placementId; final boolean enabled; SetFlagTask(String p, boolean e) { this.placementId = p; this.enabled = e; }
  @Override public void run() { AdManager.getInstance().setNativeAdEnabled(placementId, enabled); }
}
