/*
 * Runnable that ConnectionManager posts as its delayed backoff retry; running it calls tryConnect,
 * which rechecks its own conditions.
 */
package connection;

class ConnectRunnable implements Runnable {
    final ConnectionManager connectionManager;

    ConnectRunnable(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public void run() {
        this.connectionManager.tryConnect();
    }
}
