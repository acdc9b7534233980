/*
 * Runnable that keeps a placement id and loads its icon through AdManager.loadOkSpinIcon.
 */
package ads.bridge;

import ads.sdk.AdManager;

class LoadOkSpinIconTask implements Runnable {
  final String placementId; LoadOkSpinIconTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().loadOkSpinIcon(placementId); }
}
