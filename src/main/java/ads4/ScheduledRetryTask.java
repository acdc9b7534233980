/*
 * Runnable that, when run, calls retryLoad on the AdsProvider it was built with.
 */
package ads4;

class ScheduledRetryTask implements Runnable {
    final AdsProvider provider;

    ScheduledRetryTask(AdsProvider adsProvider) {
        provider = adsProvider;
    }

    @Override
    public void run() {
        provider.retryLoad();
    }
}
