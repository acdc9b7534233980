/*
 * Runnable that keeps a placement id and hides that placement's icon through
 * AdManager.hideFlatAdsIcon.
 */
package ads.bridge;

import ads.sdk.AdManager;

class HideFlatAdsIconTask implements Runnable {
  final String placementId; HideFlatAdsIconTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().hideFlatAdsIcon(placementId); }
}
