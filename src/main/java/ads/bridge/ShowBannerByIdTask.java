package ads.bridge;

import android.app.Activity;

import ads.sdk.AdManager;

class ShowBannerByIdTask implements Runnable {
  final Activity activity; final String placementId; final int width, height, left, top;
  ShowBannerByIdTask(Activity a, String p, int w, int h, int l, int t) { this.activity = a; this.placementId = p; this.width = w; this.height = h; this.left = l; this.top = t; }
  @Override public void run() { AdManager.getInstance().showMediationIconForActivity(activity, placementId, width, height, left, top); }
}
