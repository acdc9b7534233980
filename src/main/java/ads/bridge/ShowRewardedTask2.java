package ads.bridge;

import ads.sdk.AdManager;

class ShowRewardedTask2 implements Runnable {
  final String placementId; ShowRewardedTask2(String p) { this.placementId = p; }
  @Override public void run() { AdManager.getInstance().showRewardedVideo(placementId); }
}
