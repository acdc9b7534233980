/*
 * Runs when a scheduleReconnect delay ends: it clears retryDelaySeconds first, since tryConnect
 * refuses to run while that value is nonzero, then resets backoff and connects.
 */
package connection;

class ReconnectRunnable implements Runnable {
    final ConnectionManager connectionManager;

    ReconnectRunnable(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public void run() {
        this.connectionManager.retryDelaySeconds = 0;
        this.connectionManager.resetBackoff();
        this.connectionManager.tryConnect();
    }
}
