/*
 * Runnable that keeps an Activity and an integer size and passes both unchanged to
 * AdManager.showBanner.
 */
package ads.bridge;

import android.app.Activity;

import ads.sdk.AdManager;

class ShowBannerForActivityTask implements Runnable {
  final Activity activity; final int size; ShowBannerForActivityTask(Activity activity, int size) { this.activity = activity; this.size = size; }
  @Override public void run() { AdManager.getInstance().showBanner(activity, size); }
}
