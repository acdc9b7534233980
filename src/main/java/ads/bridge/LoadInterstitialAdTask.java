/*
 * Runnable that keeps a placement id and asks AdManager to load an interstitial for it when run.
 */
package ads.bridge;

import ads.sdk.AdManager;

class LoadInterstitialAdTask implements Runnable {
  final String placementId; LoadInterstitialAdTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().loadInterstitialAd(placementId); }
}
