package ads.bridge;

import ads.sdk.AdManager;

class PrepareAdTask implements Runnable {
  final String placementId; PrepareAdTask(String p) { this.placementId = p; }
  @Override public void run() { AdManager.getInstance().showOkSpinInteractive(placementId); }
}
