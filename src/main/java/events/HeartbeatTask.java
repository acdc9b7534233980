package events;

/**
 * Sends the session's heartbeat.
 */
class HeartbeatTask implements Runnable {
    HeartbeatTask(Session session) {
        this.session = session;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    public void run() {
        // Sends one beat, and sendHeartbeat reposts this same task for the next one.
        session.sendHeartbeat();
    }

    final Session session;
}
