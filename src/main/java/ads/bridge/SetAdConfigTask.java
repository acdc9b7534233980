/*
 * Runnable that keeps a placement id and passes it to AdManager.setAdConfig.
 */
package ads.bridge;

import ads.sdk.AdManager;

class SetAdConfigTask implements Runnable {
  final String placementId; SetAdConfigTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().setAdConfig(placementId); }
}
