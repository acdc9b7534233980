package ads.bridge;

import android.app.Activity;

import ads.sdk.AdManager;

class ShowBannerFlaggedTask implements Runnable {
  final Activity activity; final String placementId; final int width, height, left, top; final boolean flagged;
  ShowBannerFlaggedTask(Activity a, String p, int w, int h, int l, int t, boolean f) { this.activity = a; this.placementId = p; this.width = w; this.height = h; this.left = l; this.top = t; this.flagged = f; }
  @Override public void run() { AdManager.getInstance().showAdFlyIcon(activity, placementId, width, height, left, top, flagged); }
}
