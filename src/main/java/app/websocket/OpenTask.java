/*
 * Runnable posted once the handshake succeeds; it marks the client CONNECTED and then calls
 * onOpen, so onOpen runs in that state.
 */
package app.websocket;

class OpenTask implements Runnable {

    final SocketListener socketListener;

    OpenTask(SocketListener socketListener) {
        this.socketListener = socketListener;
    }

    @Override
    public void run() {
        socketListener.client.setState(WebSocketClient.ReadyState.CONNECTED);
        socketListener.client.onOpen();
    }
}
