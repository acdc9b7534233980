/*
 * Runnable that, when posted and run, calls destroy on the BannerAdManager it holds.
 */
package ads4;

class BannerReloadTask implements Runnable {
    final BannerAdManager manager;

    BannerReloadTask(BannerAdManager bannerAdManager) {
        manager = bannerAdManager;
    }

    @Override
    public void run() {
        manager.destroy();
    }
}
