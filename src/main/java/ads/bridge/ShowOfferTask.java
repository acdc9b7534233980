package ads.bridge;

import android.app.Activity;

import ads.sdk.AdManager;

class ShowOfferTask implements Runnable {
  final Activity activity; final int size; ShowOfferTask(Activity a, int s) { this.activity = a; this.size = s; }
  @Override public void run() { AdManager.getInstance().setBannerSize(activity, size); }
}
