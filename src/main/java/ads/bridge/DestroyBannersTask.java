/*
 * Runnable that asks the AdManager singleton to destroy its banners.
 */
package ads.bridge;

import ads.sdk.AdManager;

class DestroyBannersTask implements Runnable {
  @Override public void run() { AdManager.getInstance().destroyBanners(); }
}
