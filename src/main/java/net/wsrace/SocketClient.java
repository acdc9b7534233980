package net.wsrace;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import wsrace.SocketRacer;

/**
 * One socket of a race: an OkHttp websocket that hands its events to the race's listener as its
 * own, so the listener can tell the winner from the others.
 */
public class SocketClient extends WebSocketListener implements WebSocket {
    public final String url;
    private final WebSocketListener listener;
    private final WebSocket socket;

    public SocketClient(OkHttpClient client, String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
        // The socket starts connecting as soon as it is built, and this object receives its raw
        // events.
        this.socket = client.newWebSocket(new Request.Builder().url(url).build(), this);
    }

    /**
     * Does the same as send(ByteString).
     */
    public boolean sendBytes(ByteString bytes) {
        return socket.send(bytes);
    }

    /**
     * Cancel drops queued messages and closes at once, with no close handshake.
     */
    public void recycle() {
        socket.cancel();
    }

    @Override
    public Request request() {
        return socket.request();
    }

    @Override
    public long queueSize() {
        return socket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return socket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return socket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return socket.close(code, reason);
    }

    @Override
    public void cancel() {
        socket.cancel();
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Only a socket that SocketRacer accepts reaches the listener, and any other is cancelled.
        if (SocketRacer.getInstance().opened(this)) {
            listener.onOpen(this, response);
        } else {
            recycle();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // The listener gets this wrapper in place of OkHttp's socket, so RaceListener can cast it.
        listener.onMessage(this, bytes);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        listener.onClosing(this, code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        listener.onClosed(this, code, reason);
    }

    // When the whole race is lost, the listener hears of it as a failure of no socket.
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // Listeners must handle a null socket here, unlike in every other event.
        listener.onFailure(SocketRacer.getInstance().failed(this) ? null : this, t, response);
    }
}
