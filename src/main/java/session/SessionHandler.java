package session;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.pomelo.PomeloManager;

import bus.EventBus;

import connection.ServerConnection;

import okio.ByteString;

import protocol.Message2;

/**
 * The session of the connection keeper's socket, on the main thread. When the socket opens the
 * connection is logging in (state 35) and the pomelo session starts; when it closes or fails the
 * connection has dropped (36). What the server sends on it goes on the bus as a message (event 8).
 */
public class SessionHandler extends Handler {
    /**
     * Bound to the main looper, so handleMessage runs on the main thread whatever thread the
     * socket calls from.
     */
    private static final SessionHandler INSTANCE = new SessionHandler();

    private SessionHandler() {
        super(Looper.getMainLooper());
    }

    public static SessionHandler getInstance() {
        return INSTANCE;
    }

    // The pomelo session's connect event (1) starts the login.
    public void init() {
        PomeloManager.getInstance().init();
        EventBus.getInstance().register(ServerConnection.getInstance(), 1);
    }

    public void onConnected() {
        sendEmptyMessage(35);
    }

    public void onMessage(ByteString bytes) {
        // Decoded as UTF-8 on the caller's thread; only the text goes to the main thread.
        obtainMessage(8, bytes.utf8()).sendToTarget();
    }

    /**
     * Closing and failing both report 36; the code, reason and error text do not change that.
     */
    public void onClosed(int code, String reason) {
        sendEmptyMessage(36);
    }

    public void onError(String error) {
        sendEmptyMessage(36);
    }

    @Override
    public void handleMessage(Message message) {
        // Server messages return before the state update, so they never change the connection
        // state.
        if (message.what == 8) {
            Message2 msg = new Message2();
            msg.text = (String) message.obj;
            EventBus.getInstance().post(8, msg);
            return;
        }
        // The state is set before the pomelo session starts, so it already reads 35 when start()
        // runs.
        ServerConnection.getInstance().setState(message.what);
        if (message.what == 35) {
            PomeloManager.getInstance().start();
        }
    }
}
