package ads.bridge;

import ads.sdk.AdManager;

class ShowBannerTask2 implements Runnable {
  final String placementId; final int width, height, left, top;
  ShowBannerTask2(String p, int w, int h, int l, int t) { this.placementId = p; this.width = w; this.height = h; this.left = l; this.top = t; }
  @Override public void run() { AdManager.getInstance().showFlatIconAd(placementId, width, height, left, top); }
}
