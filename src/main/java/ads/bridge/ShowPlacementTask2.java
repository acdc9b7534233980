package ads.bridge;

import android.app.Activity;

import ads.sdk.AdManager;

class ShowPlacementTask2 implements Runnable {
  final Activity activity; final String placementId;
  ShowPlacementTask2(Activity a, String p) { this.activity = a; this.placementId = p; }
  @Override public void run() { AdManager.getInstance().showOffer(activity, placementId); }
}
