/*
 * Runnable that keeps a placement id and records a request for it through
 * AdManager.trackPlacementRequest.
 */
package ads.bridge;

import ads.sdk.AdManager;

class TrackPlacementRequestTask implements Runnable {
  final String placementId; TrackPlacementRequestTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().trackPlacementRequest(placementId); }
}
