/*
 * Abstract base for one WebSocket connection over OkHttp. connect builds a client and socket whose
 * events go through a SocketListener, which posts tasks to a main-looper Handler; those tasks
 * update the ready state and call the abstract callbacks. sendBytes and close act directly on the
 * current socket from the caller's thread. The state goes from INIT to CONNECTING on connect, to
 * CONNECTED on open, and to CLOSED on close or on a closing or closed event.
 */
package app.websocket;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import android.os.Handler;
import android.os.Looper;

import network.StringCodec.StringDecoder;

import okio.ByteString;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

public abstract class WebSocketClient {

    public interface ReadyState {
        int INIT = 64;
        int CONNECTING = 65;
        int CONNECTED = 66;
        int CLOSED = 67;
    }

    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private int mState = ReadyState.INIT;

    /**
     * Package-private so SocketListener can log it; it is set once, in the constructor.
     */
    String mUrl = "";
    private WebSocket webSocket;
    /**
     * Bound to the main looper, so every task the listener posts runs on the main thread.
     */
    private final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final WebSocketListener listener;

    public WebSocketClient(String url) {
        listener = new SocketListener(this);
        mUrl = url;
    }

    final void setState(int state) {
        mState = state;
    }

    public boolean sendBytes(byte[] bytes) {
        try {
            // Before the first connect webSocket is null; the resulting NullPointerException is
            // caught and false is returned, as for any other exception.
            return webSocket.send(ByteString.of(bytes));
        } catch (Exception ignored) {
        }
        return false;
    }

    public void close() {
        // A client that never connected keeps its current state.
        if (webSocket != null) {
            try {
                webSocket.cancel();
            } catch (Exception ignored) {
            }
            // CLOSED is set at once on the caller's thread; no onClosed is called from here.
            setState(ReadyState.CLOSED);
        }
    }

    public void connect() {
        WebSocket oldWebSocket = webSocket;

        mState = ReadyState.CONNECTING;

        Request request = new Request.Builder()
                .url(mUrl)
                .build();
        // A new OkHttpClient is built on each connect, with a ping every 60 seconds and a
        // 15-second connect timeout.
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .pingInterval(60, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        // newWebSocket returns before the handshake finishes. All sockets share one listener, so
        // any callbacks the cancelled older socket still makes reach this client too.
        webSocket = client.newWebSocket(request, listener);
        // The previous socket is cancelled once the new one is started
        if (oldWebSocket != null) oldWebSocket.cancel();
    }

    public abstract void onClosed(int code, String reason);

    public abstract void onBinaryMessage(ByteBuffer bytes);

    public abstract void onOpen();

    public abstract void onTextMessage(String message);

    public Handler getHandler() {
        return HANDLER;
    }
}
