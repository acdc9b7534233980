package app.websocket.internal;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Random;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okio.ByteString;

/**
 * Stand-in for the app's copy of OkHttp's RealWebSocket, whose connect callback is ConnectCallback
 * (and http.callback.ResponseCallback). It hands on to OkHttp's RealWebSocket, which does the
 * work; only the check of the upgrade answer, which OkHttp keeps inside its package, is written.
 * ResponseCallback's copy names two of its members fail and checkResponse.
 */
public class WebSocketConnection implements WebSocket {
    public final WebSocketListener listener;
    private final RealWebSocket socket;

    public WebSocketConnection(Request request, WebSocketListener listener) {
        this.listener = listener;
        this.socket = new RealWebSocket(request, listener, new Random(), 0);
    }

    public void verifyResponse(Response response) throws ProtocolException {
        String key = request().header("Sec-WebSocket-Key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
        if (response.code() != 101
                || !"Upgrade".equalsIgnoreCase(response.header("Connection"))
                || !"websocket".equalsIgnoreCase(response.header("Upgrade"))
                || !ByteString.encodeUtf8(key).sha1().base64().equals(response.header("Sec-WebSocket-Accept"))) {
            throw new ProtocolException("not a websocket upgrade: " + response);
        }
    }

    public void checkResponse(Response response) throws ProtocolException {
        verifyResponse(response);
    }

    public void failWebSocket(Exception e, Response response) {
        socket.failWebSocket(e, response);
    }

    public void fail(Exception e, Response response) {
        failWebSocket(e, response);
    }

    public void initStreams(String name, RealWebSocket.Streams streams) throws IOException {
        socket.initReaderAndWriter(name, streams);
    }

    public void loopReader() throws IOException {
        socket.loopReader();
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
}
