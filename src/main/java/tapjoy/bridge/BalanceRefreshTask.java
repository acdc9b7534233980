package tapjoy.bridge;

class PlacementRetryTask implements Runnable {
    final TapjoyAds tapjoyAds;

    PlacementRetryTask(TapjoyAds ads) {
        this.tapjoyAds = ads;
    }

    @Override
    public void run() {
        this.tapjoyAds.fetchBalance();
    }
}
