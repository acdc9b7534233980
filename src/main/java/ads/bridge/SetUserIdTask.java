package ads.bridge;

import ads.sdk.AdManager;

class SetUserIdTask implements Runnable {
  final String userId; SetUserIdTask(String u) { this.userId = u; }
  @Override public void run() { AdManager.getInstance().loadInterstitialAd(userId); }
}
