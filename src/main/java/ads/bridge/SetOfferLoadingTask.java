/*
 * Runnable that keeps a placement id and an on/off flag and passes both to
 * AdManager.setOfferLoading.
 */
package ads.bridge;

import ads.sdk.AdManager;

class SetOfferLoadingTask implements Runnable {
  final String placementId; final boolean enabled; SetOfferLoadingTask(String placementId, boolean enabled) { this.placementId = placementId; this.enabled = enabled; }
  @Override public void run() { AdManager.getInstance().setOfferLoading(placementId, enabled); }
}
