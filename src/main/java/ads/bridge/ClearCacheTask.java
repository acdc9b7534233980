package ads.bridge;

import ads.sdk.AdManager;

class ClearCacheTask implements Runnable {
  final String placementId; ClearCacheTask(String p) { this.placementId = p; }
  @Override public void run() { AdManager.getInstance().refreshNativeAd(placementId); }
}
