/*
 * Runnable that keeps a placement id and passes it to AdManager.setPlacement.
 */
package ads.bridge;

import ads.sdk.AdManager;

class SetPlacementTask implements Runnable {
  final String placementId; SetPlacementTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().setPlacement(placementId); }
}
