/*
 * Runnable that keeps a placement id and hides that placement's icon through
 * AdManager.hideAdFlyIcon.
 */
package ads.bridge;

import ads.sdk.AdManager;

class HideAdFlyIconTask implements Runnable {
  final String placementId; HideAdFlyIconTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().hideAdFlyIcon(placementId); }
}
