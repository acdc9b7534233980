/*
 * Runnable that keeps an Activity, a placement id, a width, height, left and top, and a fillWidth
 * flag, and shows the icon on that activity through AdManager.showAdFlyIcon when run.
 */
package ads.bridge;

import android.app.Activity;

import ads.sdk.AdManager;

class ShowAdFlyIconTask implements Runnable {
  final Activity activity; final String placementId; final int width, height, left, top; final boolean fillWidth;
  ShowAdFlyIconTask(Activity activity, String placementId, int width, int height, int left, int top, boolean fillWidth) { this.activity = activity; this.placementId = placementId; this.width = width; this.height = height; this.left = left; this.top = top; this.fillWidth = fillWidth; }
  @Override public void run() { AdManager.getInstance().showAdFlyIcon(activity, placementId, width, height, left, top, fillWidth); }
}
