/*
 * Carries one consent result to the handler thread and, when run, passes the granted flag to
 * MediationManager.applySettings.
 */
package ads.sdk;

import app.sdk.MediationManager;

class ConsentRunnable implements Runnable {
    final ConsentListener listener;
    final boolean granted;

    ConsentRunnable(ConsentListener listener, boolean granted) {
        this.listener = listener;
        this.granted = granted;
    }

    @Override
    public void run() {
        MediationManager.applySettings(granted);
    }
}
