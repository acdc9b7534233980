/*
 * Serves as the OkHttp listener for the candidate sockets and relays every callback to the
 * WebSocketClient it was built with. Only onOpen does more: it stores the socket and its url on
 * the client before relaying.
 */
package connection;

import net.wsrace.SocketClient;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Hears the socket race for the client: the winner becomes the client's socket, and every event
 * goes on to the client.
 */
class RaceListener extends WebSocketListener {
    final WebSocketClient client;

    RaceListener(WebSocketClient client) {
        this.client = client;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // The cast requires every socket this listener hears to be a net.wsrace.SocketClient. The
        // fields are set before client.onOpen, so that handler sees the new socket.
        client.socket = (SocketClient) webSocket;
        client.mUrl = ((SocketClient) webSocket).url;
        client.onOpen(webSocket, response);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        client.onMessage(webSocket, bytes);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        client.onClosing(webSocket, code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        client.onClosed(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        client.onFailure(webSocket, t, response);
    }
}
