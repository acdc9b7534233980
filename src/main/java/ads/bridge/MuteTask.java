package ads.bridge;

import ads.sdk.AdManager;

class MuteTask implements Runnable {
  final String placementId; MuteTask(String p) { this.placementId = p; }
  @Override public void run() { AdManager.getInstance().hideOkSpinIcon(placementId); }
}
