package app.websocket;

import Te.P_2;
import Te.W_2;
import Te.Z_2;
import Te.s_2;

import android.os.Handler;
import android.os.Looper;

import network.StringCodec.StringDecoder;

import d.A_2;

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

    String mUrl = "";
    private s_2 call;
    private final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final W_2 listener;

    public WebSocketClient(String url) {
        listener = new SocketListener(this);
        mUrl = url;
    }

    final void setState(int state) {
        mState = state;
    }

    public boolean sendBytes(byte[] bytes) {
        try {
            return call.d(A_2.of(bytes));
        } catch (Exception ignored) {
        }
        return false;
    }

    public void close() {
        if (call != null) {
            try {
                call.cancel();
            } catch (Exception ignored) {
            }
            setState(ReadyState.CLOSED);
        }
    }

    public void connect() {
        s_2 oldCall = call;

        mState = ReadyState.CONNECTING;

        Z_2 request = new Z_2.a_2()
                .url(mUrl)
                .build();
        P_2 client = new P_2()
                .newBuilder()
                .pingInterval(60, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        call = client.a(request, listener);
        // The previous socket is cancelled only after the new one is opened
        if (oldCall != null) oldCall.cancel();
    }

    public abstract void onClosed(int code, String reason);

    public abstract void onBinaryMessage(ByteBuffer bytes);

    public abstract void onOpen();

    public abstract void onTextMessage(String message);

    public Handler getHandler() {
        return HANDLER;
    }
}
