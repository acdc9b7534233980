/*
 * Runnable that keeps a placement id and asks AdManager to show an interstitial for it.
 */
package ads.bridge;

import ads.sdk.AdManager;

class ShowInterstitialAdTask implements Runnable {
  final String placementId; ShowInterstitialAdTask(String placementId) { this.placementId = placementId; }
  @Override public void run() { AdManager.getInstance().showInterstitialAd(placementId); }
}
