package ads.bridge;

import ads.sdk.AdManager;

class NotificationTask implements Runnable {
  final String placementId; NotificationTask(String p) { this.placementId = p; }
  @Override public void run() { AdManager.getInstance().setAdConfig(placementId); }
}
