/*
 * Singleton that owns the current socket. connect builds the server URL list once from
 * ConfigManager paths, recycles any old socket and hands the URLs to SocketRacer with a
 * RaceListener bound to this client. Listener callbacks from the current socket forward opens,
 * messages, closes and failures to SessionHandler; closes and failures also post EventBus events 2
 * and 3 and go to CrashReporter. send and sendBinary write to the current socket and report false
 * when there is none.
 */
package connection;

import ads.CrashReporter;
import bus.EventBus;
import network.StringCodec.StringDecoder;
import config.ConfigManager;
import app.launcher.CoreManager;
import app.sysinfo.Logger;
import app.device.UserIdentity;
import session.SessionHandler;
import app.sysinfo.AppStateChecker;
import app.sysinfo.AppInfo;
import net.wsrace.SocketClient;
import wsrace.SocketRacer;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkConfig;

import okio.ByteString;

public class WebSocketClient extends WebSocketListener {
    private static WebSocketClient INSTANCE = null;
    private static String TAG = "";
    /**
     * Cleared on close, on failure and before each new race; every callback compares its socket
     * with this one to drop events from a replaced socket.
     */
    SocketClient socket;
    /**
     * Built on the first connect and reused afterwards, so later changes to the ConfigManager
     * paths do not reach it.
     */
    String[] urls;
    String mUrl = "";
    boolean hasCustomUid = false;
    String customUid = null;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    private void onClosed() {
        this.socket = null;
    }

    // Returns the last part of the uid if it is valid, otherwise an empty string.
    private String parseUid(String uid) {
        // split treats the decoded separator as a regular expression and drops trailing empty
        // pieces, so the piece tested is the last non-empty one; a uid that yields a single piece
        // gives an empty string.
        if (!TextUtils.isEmpty(uid) && uid.contains(StringDecoder.decode(new byte[]{}, ""))) {
            String[] parts = uid.split(StringDecoder.decode(new byte[]{}, ""));
            if (parts.length > 1) {
                String pidString = parts[parts.length - 1];
                if (AppStateChecker.isValidId(pidString)) {
                    return pidString;
                }
            }
            return "";
        }
        return "";
    }

    public static WebSocketClient getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WebSocketClient();
        }
        return INSTANCE;
    }

    /**
     * A stored uid wins even when parseUid reduces it to an empty string; only with no stored uid
     * is the custom uid used, and only without either does the AppStateChecker default apply.
     */
    private String resolveUid() {
        String storedUid = UserIdentity.getUid();
        String uid;
        if (!TextUtils.isEmpty(storedUid)) {
            uid = parseUid(storedUid);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
        } else if (this.customUid != null) {
            uid = this.customUid;
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
        } else {
            uid = AppStateChecker.getDefaultUid();
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
        }
        return uid;
    }

    /**
     * Returns true only when a socket exists and accepts the bytes; a missing socket, a refused
     * send or any exception gives false.
     */
    public boolean sendBinary(byte[] content) {
        try {
            if (this.socket != null) {
                if (this.socket.sendBytes(ByteString.of(content))) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void connect() {
        String suffix;
        if (this.urls == null) {
            this.urls = new String[ConfigManager.getInstance().getPathArray().length];
            // Debuggable builds use one decoded suffix and other builds another; each URL is path,
            // suffix, two decoded parts and SdkConfig.getAuto(), joined in that order.
            if (AppInfo.isDebuggable(AppState.getContext())) {
                suffix = StringDecoder.decode(new byte[]{}, "");
            } else {
                suffix = StringDecoder.decode(new byte[]{}, "");
            }
            for (int i = 0; i < this.urls.length; i++) {
                this.urls[i] = ConfigManager.getInstance().getPathArray()[i] + suffix + StringDecoder.decode(new byte[]{}, "") + StringDecoder.decode(new byte[]{}, "") + SdkConfig.getAuto();
                Logger.debug(TAG, this.urls[i]);
            }
        }
        // The old socket is detached before recycle, so any callback it still raises fails the
        // socket check and is ignored.
        if (this.socket != null) {
            SocketClient oldSocket = this.socket;
            this.socket = null;
            oldSocket.recycle();
        }
        CoreManager.getInstance().reportSessionTime();
        SocketRacer.getInstance().race(this.urls, new RaceListener(this));
    }

    public String getUrl() {
        return this.mUrl;
    }

    public void init() {
        SessionHandler.getInstance().init();
    }

    public void setCustomUid(String uid) {
        this.hasCustomUid = true;
        this.customUid = uid;
    }

    /**
     * Reading socket once into a local keeps a concurrent close from clearing it between the null
     * check and the send; WebSocket.send returns false when the message cannot be queued.
     */
    boolean send(String msg) {
        WebSocket ws = this.socket;
        if (ws == null) {
            return false;
        }
        return ws.send(msg);
    }

    // Callbacks below ignore events from sockets other than the current one.
    @Override
    public void onClosing(WebSocket ws, int code, String reason) {
        if (this.socket != ws) {
            return;
        }
        // Only logs; the socket stays current until onClosed or onFailure clears it.
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onOpen(WebSocket ws, Response response) {
        if (this.socket != ws) {
            return;
        }
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, ""));
        SessionHandler.getInstance().onConnected();
    }

    @Override
    public void onMessage(WebSocket ws, ByteString msg) {
        if (this.socket != ws) {
            return;
        }
        SessionHandler.getInstance().onMessage(msg);
    }

    @Override
    public void onClosed(WebSocket ws, int code, String reason) {
        if (this.socket != ws) {
            return;
        }
        // Clearing the socket before notifying means SessionHandler.onClosed and handlers of event
        // 2 already see no current socket, so send returns false for them.
        onClosed();
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, "") + code + reason);
        SessionHandler.getInstance().onClosed(code, reason);
        EventBus.getInstance().post(2, null);
        CrashReporter.reportError(StringDecoder.decode(new byte[]{}, "") + code + reason);
    }

    @Override
    public void onFailure(WebSocket ws, Throwable t, @Nullable Response response) {
        if (this.socket != ws) {
            return;
        }
        onClosed();
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, ""));
        SessionHandler.getInstance().onError(StringDecoder.decode(new byte[]{}, ""));
        EventBus.getInstance().post(3, null);
        // Same order as onClosed, but it posts event 3; a null throwable message is concatenated
        // as the text null.
        CrashReporter.reportError(StringDecoder.decode(new byte[]{}, "") + t.getMessage());
    }
}
