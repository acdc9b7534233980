/*
 * Runnable posted when the peer starts the closing handshake; on the handler's thread it runs the
 * same two steps as ClosedTask, setting CLOSED and then calling onClosed with the code and reason.
 */
package app.websocket;

class ClosingTask implements Runnable {

    final SocketListener socketListener;
    final int code;
    final String reason;

    ClosingTask(SocketListener socketListener, int code, String reason) {
        this.socketListener = socketListener;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public void run() {
        socketListener.client.setState(WebSocketClient.ReadyState.CLOSED);
        socketListener.client.onClosed(code, reason);
    }
}
