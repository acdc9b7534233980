/*
 * Runnable that keeps a placement id and calls the form of AdManager.showRewardedVideo that takes
 * no activity.
 */
package ads.bridge;

import ads.sdk.AdManager;

class ShowRewardedVideoTask implements Runnable {
  final String placementId; ShowRewardedVideoTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().showRewardedVideo(placementId); }
}
