/*
 * Runnable posted after the socket has fully closed; on the handler's thread it marks the client
 * CLOSED and reports the peer's code and reason.
 */
package app.websocket;

class ClosedTask implements Runnable {

    final SocketListener socketListener;
    final int code;
    final String reason;

    ClosedTask(SocketListener socketListener, int code, String reason) {
        this.socketListener = socketListener;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public void run() {
        // The state changes first, so it is already CLOSED when onClosed runs.
        socketListener.client.setState(WebSocketClient.ReadyState.CLOSED);
        socketListener.client.onClosed(code, reason);
    }
}
