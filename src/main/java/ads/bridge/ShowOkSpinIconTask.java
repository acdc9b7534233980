/*
 * Runnable that keeps an Activity, a placement id and a width, height, left and top, and shows the
 * icon on that activity through AdManager.showOkSpinIcon when run.
 */
package ads.bridge;

import android.app.Activity;

import ads.sdk.AdManager;

class ShowOkSpinIconTask implements Runnable {
  final Activity activity; final String placementId; final int width, height, left, top;
  ShowOkSpinIconTask(Activity activity, String placementId, int width, int height, int left, int top) { this.activity = activity; this.placementId = placementId; this.width = width; this.height = height; this.left = left; this.top = top; }
  @Override public void run() { AdManager.getInstance().showOkSpinIcon(activity, placementId, width, height, left, top); }
}
