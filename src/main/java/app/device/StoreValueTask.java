package app.device;

import app.sdk.AppContext;
import app.sysinfo.AppUtils;

/**
 * Stores a value under a key in the app's preferences and reports it.
 */
class StoreValueTask implements Runnable {
    final String key;
    final String value;

    StoreValueTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // This stores the value before reporting it, so the preference already holds the value
        // when the tracker is told.
        AppUtils.setString(AppContext.getContext(), key, value);
        Tracker.trackValue(key, value);
    }
}
