/*
 * Delayed retry that re-runs the manager's init with the listener's application context.
 */
package install.referrer;

class ReferrerRetryRunnable implements Runnable {

    final ReferrerStateListener listener;

    ReferrerRetryRunnable(ReferrerStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.manager.init(listener.context.getApplicationContext());
    }
}
