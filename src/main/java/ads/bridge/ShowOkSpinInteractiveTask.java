/*
 * Runnable that keeps a placement id and opens its interactive view through
 * AdManager.showOkSpinInteractive.
 */
package ads.bridge;

import ads.sdk.AdManager;

class ShowOkSpinInteractiveTask implements Runnable {
  final String placementId; ShowOkSpinInteractiveTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().showOkSpinInteractive(placementId); }
}
