package events;

/**
 * Runs the session's pending work.
 */
class CallbackRunner implements Runnable {
    CallbackRunner(Session session) {
        this.session = session;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    public void run() {
        session.runPending();
    }

    final Session session;
}
