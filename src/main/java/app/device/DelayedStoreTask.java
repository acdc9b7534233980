package app.device;

import app.sdk.AppContext;

/**
 * Stores a value under a key after a delay (ms).
 */
class DelayedStoreTask implements Runnable {
    final long delay;
    final String key;
    final String value;

    DelayedStoreTask(long delay, String key, String value) {
        this.delay = delay;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // The store does not happen now: it runs delay ms later, on the app handler's thread.
        AppContext.getHandler().postDelayed(new StoreValueTask(key, value), delay);
    }
}
