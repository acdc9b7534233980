/*
 * Runnable that keeps a placement id and loads its icon through AdManager.loadMediationIcon.
 */
package ads.bridge;

import ads.sdk.AdManager;

class LoadMediationIconTask implements Runnable {
  final String placementId; LoadMediationIconTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().loadMediationIcon(placementId); }
}
