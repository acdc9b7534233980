package ads4;

class PrecacheRetryTask implements Runnable {
    final BannerAdManager manager;

    PrecacheRetryTask(BannerAdManager bannerAdManager) {
        manager = bannerAdManager;
    }

    @Override
    public void run() {
        manager.destroy();
    }
}
