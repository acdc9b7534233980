package connection;

import app.config.RemoteConfigCache;
import app.config.SessionManager;
import app.pomelo.PomeloManager;
import app.pomelo.PomeloRouter;
import app.protocol.RouteNames;

import base.Request;

import bus.EventBus;
import bus.EventHandler;

import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkInitializer;

import events.Event;
import events.Session;

import net.wsrace.SocketClient;

/**
 * The state of the game-server connection, posted on the bus (event 5) at each change: 34 idle,
 * 33 connecting, 35 open and logging in, 37 logged in, 36 dropped. The first connect waits for the
 * advertising id.
 */
public class ServerConnection implements EventHandler {
    private static final ServerConnection INSTANCE = new ServerConnection();
    boolean adIdAvailable = false;
    int pollCount = 0;
    Runnable pollRunnable = new AdIdPoller(this);
    boolean adIdWaited = false;
    /**
     * Starts idle (34).
     */
    private int state = 34;

    public static ServerConnection getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }

    public boolean isConnected() {
        return state == 37;
    }

    public boolean needsReconnect() {
        return state == 36;
    }

    public void setState(int state) {
        this.state = state;
        EventBus.getInstance().post(5, state);
    }

    public void connect() {
        // Ignored while connecting, logging in or logged in, so only idle (34) or dropped (36)
        // starts a connect.
        if (state == 33 || state == 35 || state == 37) {
            return;
        }
        setState(33);
        // Once the first wait is over, later connects go straight to the socket without waiting
        // for the advertising id again.
        if (adIdWaited) {
            WebSocketClient.getInstance().connect();
            return;
        }
        // A started fetcher looks up the id while pollRunnable runs on the main handler.
        new AdvertisingIdFetcher(this, AppState.getContext()).start();
        AppState.getHandler().post(pollRunnable);
    }

    void finishAdIdWait() {
        adIdWaited = true;
        WebSocketClient.getInstance().connect();
    }

    void disconnect() {
        // The field is cleared before recycling, so events from the dying socket find no current
        // socket.
        SocketClient socket = WebSocketClient.getInstance().socket;
        WebSocketClient.getInstance().socket = null;
        if (socket != null) {
            socket.recycle();
        }
        Session session = PomeloManager.getInstance().getSession();
        if (session != null) {
            session.recycle();
        }
        // Back to idle, so the next connect starts over.
        setState(34);
    }

    // Event 1: the pomelo session is up; log in.
    @Override
    public void onEvent(int event, Object data) {
        // Neither the event number nor its data is checked, so any event that reaches here sends a
        // login.
        PomeloRouter.getInstance().sendRequest(RouteNames.connLoginRoute, new Request(), new ConfigListener(this), false);
    }

    // The login's answer is the session: keep it and its config, and apply the config.
    void updateValue(String value) {
        // The raw config is saved before it is parsed, so it is kept even if parsing throws.
        RemoteConfigCache.getInstance().saveSubConfig(value);
        Event event = new Event();
        event.data = SdkInitializer.getAdTracker().fromJson(value, Event.Session.class);
        SessionManager.getInstance().setSession((Event.Session) event.data);
        RemoteConfigCache.getInstance().onConfigEvent(event);
        // Logged-in (37) is posted only after the session and config have been applied.
        setState(37);
    }
}
