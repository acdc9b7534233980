package ads.bridge;

import ads.sdk.AdManager;

class ShowBannerTaskWithActivity implements Runnable {
  final String placementId; final int width, height, left, top;
  ShowBannerTaskWithActivity(String p, int w, int h, int l, int t) { this.placementId = p; this.width = w; this.height = h; this.left = l; this.top = t; }
  @Override public void run() { AdManager.getInstance().showBanner(AdsManager.getInstance().getActivity(), placementId, width, height, left, top); }
}
