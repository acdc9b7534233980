package connection;

import ads.CrashReporter;
import bus.EventBus;
import network.StringCodec.StringDecoder;
import config.ConfigManager;
import core.CoreManager;
import app.sysinfo.Logger;
import app.device.UserIdentity;
import session.SessionHandler;
import app.sysinfo.AppStateChecker;
import sysinfo.EnvironmentChecker;
import net.wsrace.SocketClient;
import wsrace.SocketRacer;

import Te.W_2;
import Te.ba_2;
import Te.s_2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkConfig;

import d.A_2;

public class WebSocketClient extends W_2 {
    private static WebSocketClient INSTANCE = null;
    private static String TAG = "";
    SocketClient socket;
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
        String uidToUse;
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(uid) && uid.contains(StringDecoder.decode(new byte[]{}, ""))) {
            String[] parts = uid.split(StringDecoder.decode(new byte[]{}, ""));
            if (parts.length > 1) {
                String pidString = parts[parts.length - 1];
                if (AppStateChecker.isValidId(pidString)) {
                    uidToUse = pidString;
                    return uidToUse;
                }
            }
            uidToUse = "";
            return uidToUse;
        }
        return "";
    }

    public static WebSocketClient getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WebSocketClient();
        }
        return INSTANCE;
    }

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

    public boolean sendBinary(byte[] content) {
        try {
            if (this.socket != null) {
                if (this.socket.sendBytes(A_2.of(content))) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void connect() {
        String str;
        if (this.urls == null) {
            this.urls = new String[ConfigManager.getInstance().getPathArray().length];
            if (EnvironmentChecker.isTestEnvironment(AppState.getContext())) {
                str = StringDecoder.decode(new byte[]{}, "");
            } else {
                str = StringDecoder.decode(new byte[]{}, "");
            }
            for (int i = 0; i < this.urls.length; i++) {
                this.urls[i] = ConfigManager.getInstance().getPathArray()[i] + str + StringDecoder.decode(new byte[]{}, "") + StringDecoder.decode(new byte[]{}, "") + SdkConfig.getAuto();
                Logger.debug(TAG, this.urls[i]);
            }
        }
        if (this.socket != null) {
            SocketClient oldSocket = this.socket;
            this.socket = null;
            oldSocket.recycle();
        }
        CoreManager.getInstance().prepareConnection();
        SocketRacer.getInstance().race(this.urls, new BillingCallback(this));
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

    boolean send(String msg) {
        s_2 ws = this.socket;
        if (ws == null) {
            return false;
        }
        return ws.send(msg);
    }

    // Callbacks below ignore events from sockets other than the current one.
    @Override
    public void b(s_2 ws, int code, String reason) {
        if (this.socket != ws) {
            return;
        }
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void a(s_2 ws, ba_2 response) {
        if (this.socket != ws) {
            return;
        }
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, ""));
        SessionHandler.getInstance().onConnected();
    }

    @Override
    public void a(s_2 ws, A_2 msg) {
        if (this.socket != ws) {
            return;
        }
        SessionHandler.getInstance().onMessage(msg);
    }

    @Override
    public void a(s_2 ws, int code, String reason) {
        if (this.socket != ws) {
            return;
        }
        onClosed();
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, "") + code + reason);
        SessionHandler.getInstance().onClosed(code, reason);
        EventBus.getInstance().post(2, null);
        CrashReporter.reportError(StringDecoder.decode(new byte[]{}, "") + code + reason);
    }

    @Override
    public void a(s_2 ws, Throwable t, @Nullable ba_2 r) {
        if (this.socket != ws) {
            return;
        }
        onClosed();
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, ""));
        SessionHandler.getInstance().onError(StringDecoder.decode(new byte[]{}, ""));
        EventBus.getInstance().post(3, null);
        CrashReporter.reportError(StringDecoder.decode(new byte[]{}, "") + t.getMessage());
    }
}
