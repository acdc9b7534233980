package ads.bridge;

import ads.sdk.AdManager;

class InterstitialTask implements Runnable {
  final String placementId; InterstitialTask(String p) { this.placementId = p; }
  @Override public void run() { AdManager.getInstance().showInterstitialAd(placementId); }
}
