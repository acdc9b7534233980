/*
 * Runnable that keeps a placement id and hides that placement's icon through
 * AdManager.hideOkSpinIcon.
 */
package ads.bridge;

import ads.sdk.AdManager;

class HideOkSpinIconTask implements Runnable {
  final String placementId; HideOkSpinIconTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().hideOkSpinIcon(placementId); }
}
