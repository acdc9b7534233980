/*
 * Runnable that the session tracker posts as its timeout check; when it runs, it reports an
 * interval only if the tracker's session is active and tracking has been started.
 */
package app.session;

class SessionCheckTask implements Runnable {
    final SessionTracker sessionTracker;

    SessionCheckTask(SessionTracker sessionTracker) {
        this.sessionTracker = sessionTracker;
    }

    @Override
    public void run() {
        if (this.sessionTracker.sessionActive && SessionTracker.started) {
            this.sessionTracker.reportInterval();
        }
    }
}
