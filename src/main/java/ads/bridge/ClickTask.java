package ads.bridge;

import ads.sdk.AdManager;

class ClickTask implements Runnable {
  final String placementId; ClickTask(String p) { this.placementId = p; }
  @Override public void run() { AdManager.getInstance().loadOkSpinIcon(placementId); }
}
