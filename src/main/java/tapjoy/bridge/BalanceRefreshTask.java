/*
 * Runnable that asks the shared TapjoyAds instance to fetch the current currency balance.
 */
package tapjoy.bridge;

class BalanceRefreshTask implements Runnable {
    final TapjoyAds tapjoyAds;

    BalanceRefreshTask(TapjoyAds ads) {
        this.tapjoyAds = ads;
    }

    @Override
    public void run() {
        this.tapjoyAds.fetchBalance();
    }
}
