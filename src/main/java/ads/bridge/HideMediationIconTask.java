/*
 * Runnable that keeps a placement id and hides that placement's icon through
 * AdManager.hideMediationIcon.
 */
package ads.bridge;

import ads.sdk.AdManager;

class HideMediationIconTask implements Runnable {
  final String placementId; HideMediationIconTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().hideMediationIcon(placementId); }
}
