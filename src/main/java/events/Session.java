package events;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.util.Log;

import app.websocket.WebSocketClient;

import callbacks.ErrorCallback;
import callbacks.LogCallback;
import callbacks.ResponseCallback;

import config.ConfigManager;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import protocol.Packet;

/**
 * The pomelo client session, over the app's websocket transport to the first game-server address
 * of the settings. On open it shakes hands; the server's answer starts the heartbeat and goes to
 * the connect handler. Responses go to the callback of their request, and every push goes to the
 * message callback and to the callback of its route. All callbacks run on the main thread.
 */
public class Session extends WebSocketClient {
    private static final String TAG = "Session";
    private final Map<Integer, ResponseCallback> requests = new HashMap<>();
    private final Map<String, ResponseCallback> routes = new HashMap<>();
    private final HeartbeatTask heartbeat = new HeartbeatTask(this);
    private ResponseHandler connectHandler;
    private LogCallback messageCallback;
    private ErrorCallback errorCallback;
    private boolean verbose;
    private long heartbeatMillis;
    /**
     * Request ids start at 1 and only grow; the int wraps after 2^31 - 1 requests.
     */
    private int nextId = 1;

    public Session() {
        // Uses only the first address, which is the empty string when no paths are set.
        super(ConfigManager.getInstance().getPathArray()[0]);
    }

    public void setVerboseLogging(boolean verbose) {
        this.verbose = verbose;
    }

    public void setConnectHandler(ResponseHandler handler) {
        this.connectHandler = handler;
    }

    public void setMessageCallback(LogCallback callback) {
        this.messageCallback = callback;
    }

    public void setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void on(String route, ResponseCallback callback) {
        // One callback per route, so a second on() for the same route replaces the first.
        routes.put(route, callback);
    }

    public boolean request(String route, String body, ResponseCallback callback) {
        int id = nextId++;
        // The callback is registered before the bytes go out, so the reply can find it.
        requests.put(id, callback);
        return sendBytes(Packet.encode(Packet.DATA, Packet.encodeMessage(Packet.REQUEST, id, route, body)));
    }

    // Sends the text as the body of a data package, as it stands.
    public void push(String message) {
        emit(Packet.DATA, message);
    }

    // Sends a package of the given type with the text as its body.
    public void emit(int type, String data) {
        sendBytes(Packet.encode(type, data.getBytes(UTF_8)));
    }

    // Sends the bytes as they stand.
    public void write(ByteBuffer buffer) {
        // Copies from the buffer's position to its limit and moves the position past them.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        sendBytes(bytes);
    }

    public void recycle() {
        // The heartbeat is stopped and callbacks are dropped before closing, so the close is
        // reported to no one.
        getHandler().removeCallbacks(heartbeat);
        connectHandler = null;
        messageCallback = null;
        errorCallback = null;
        close();
    }

    // A heartbeat, and the next one after the interval the server gave.
    void sendHeartbeat() {
        sendBytes(Packet.encode(Packet.HEARTBEAT, new byte[0]));
        // The task reposts itself each time, and only removeCallbacks in recycle or onClosed stops
        // the loop.
        getHandler().postDelayed(heartbeat, heartbeatMillis);
    }

    @Override
    public void onOpen() {
        // Opens with an empty handshake, and heartbeats start only once the server answers it.
        sendBytes(Packet.encode(Packet.HANDSHAKE, "{\"sys\":{},\"user\":{}}".getBytes(UTF_8)));
    }

    @Override
    public void onBinaryMessage(ByteBuffer bytes) {
        for (Packet packet : Packet.decode(bytes)) {
            if (verbose) {
                Log.v(TAG, packet.type + " " + new String(packet.body, UTF_8));
            }
            // Heartbeat packages and any other types are read but ignored.
            if (packet.type == Packet.HANDSHAKE) {
                onHandshake(new String(packet.body, UTF_8));
            } else if (packet.type == Packet.DATA) {
                onData(Packet.decodeMessage(packet.body));
            }
        }
    }

    private void onHandshake(String text) {
        try {
            JSONObject answer = new JSONObject(text);
            // The server gives seconds, so heartbeat 10 becomes 10000 ms. A missing heartbeat
            // gives 0 and no beat is scheduled. A missing sys object throws and ends the handshake
            // here, with no ack.
            heartbeatMillis = answer.getJSONObject("sys").optLong("heartbeat") * 1000;
            // The ack goes out before the connect handler runs, so its first requests follow a
            // completed handshake.
            sendBytes(Packet.encode(Packet.HANDSHAKE_ACK, new byte[0]));
            if (heartbeatMillis > 0) {
                getHandler().postDelayed(heartbeat, heartbeatMillis);
            }
            if (connectHandler != null) {
                connectHandler.onResponse(this, answer.optJSONObject("user"));
            }
        } catch (Exception e) {
            Log.e(TAG, "bad handshake " + text, e);
        }
    }

    private void onData(Packet.Response message) {
        if (message.type == Packet.RESPONSE) {
            // Removed on delivery, so each response is handled once and a repeated or unknown id
            // is dropped.
            ResponseCallback callback = requests.remove(message.id);
            if (callback != null) {
                callback.onReply(message);
            }
        } else if (message.type == Packet.PUSH) {
            // Every push reaches the message callback first, then its route's callback if there is
            // one.
            if (messageCallback != null) {
                messageCallback.onMessage(message.getBody());
            }
            ResponseCallback callback = routes.get(message.route);
            if (callback != null) {
                callback.onReply(message);
            }
        }
    }

    // The transport tells of a failure as an empty text message.
    @Override
    public void onTextMessage(String message) {
        // Any text message, not only an empty one, is treated as a close with code 0.
        onClosed(0, message);
    }

    @Override
    public void onClosed(int code, String reason) {
        // Heartbeats stop on every close, and the error callback is told whether the close was
        // normal or not.
        getHandler().removeCallbacks(heartbeat);
        if (errorCallback != null) {
            errorCallback.onError();
        }
    }
}
