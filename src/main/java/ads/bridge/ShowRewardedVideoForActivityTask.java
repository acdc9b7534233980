/*
 * Runnable that keeps an Activity and a placement id and calls the activity form of
 * AdManager.showRewardedVideo.
 */
package ads.bridge;

import android.app.Activity;

import ads.sdk.AdManager;

class ShowRewardedVideoForActivityTask implements Runnable {
  final Activity activity; final String placementId;
  ShowRewardedVideoForActivityTask(Activity activity, String placementId) { this.activity = activity; this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().showRewardedVideo(activity, placementId); }
}
