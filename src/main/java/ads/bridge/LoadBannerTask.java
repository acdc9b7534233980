package ads.bridge;

import ads.sdk.AdManager;

class LoadBannerTask implements Runnable {
  final String placementId; final int width, height, left, top;
  LoadBannerTask(String p, int w, int h, int l, int t) { this.placementId = p; this.width = w; this.height = h; this.left = l; this.top = t; }
  @Override public void run() { AdManager.getInstance().showOkSpinIconAd(placementId, width, height, left, top); }
}
