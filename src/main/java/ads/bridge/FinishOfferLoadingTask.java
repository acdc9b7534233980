/*
 * Keeps a placement id so that AdManager.finishOfferLoading can later run with it on whichever
 * thread runs this task.
 */
package ads.bridge;

import ads.sdk.AdManager;

class FinishOfferLoadingTask implements Runnable {
  final String placementId; FinishOfferLoadingTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().finishOfferLoading(placementId); }
}
