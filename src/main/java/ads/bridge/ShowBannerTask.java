/*
 * Runnable that asks the AdManager singleton to show a banner of the stored size when run.
 */
package ads.bridge;

import ads.sdk.AdManager;

class ShowBannerTask implements Runnable {
  final int size; ShowBannerTask(int size) { this.size = size; }
  @Override public void run() { AdManager.getInstance().showBanner(size); }
}
