/*
 * Receives OkHttp's WebSocket callbacks on OkHttp's threads and logs them. It turns open,
 * binary-message, closing, closed and failure events into task objects posted to the client's
 * main-looper handler, so state changes and the subclass callbacks happen on that one thread. Each
 * task keeps this listener and reaches the client through its client field.
 */
package app.websocket;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import android.util.Log;

import network.StringCodec.StringDecoder;

import okio.ByteString;

class SocketListener extends WebSocketListener {

    /**
     * The owning client; tasks use it to set the state and call the abstract callbacks.
     */
    final WebSocketClient client;

    SocketListener(WebSocketClient client) {
        this.client = client;
    }

    @Override public void onOpen(WebSocket webSocket, Response response) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + client.mUrl);
        Log.v(StringDecoder.decode(new byte[]{}, ""), response.message());
        // Posting instead of calling onOpen here moves the callback off OkHttp's thread onto the
        // main looper.
        this.client.getHandler().post(new OpenTask(this));
    }

    @Override public void onMessage(WebSocket webSocket, String text) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), text);
    }

    @Override public void onMessage(WebSocket webSocket, ByteString bytes) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), bytes + "");
        // The ByteString is handed on as it is; BinaryMessageTask makes the array copy when it
        // runs.
        this.client.getHandler().post(new BinaryMessageTask(this, bytes));
    }

    @Override public void onClosing(WebSocket webSocket, int code, String reason) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + code + StringDecoder.decode(new byte[]{}, "") + reason);
        // The peer's code and reason travel with the task so that onClosed can report them later
        // on the main thread.
        this.client.getHandler().post(new ClosingTask(this, code, reason));
    }

    @Override public void onClosed(WebSocket webSocket, int code, String reason) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + code + StringDecoder.decode(new byte[]{}, "") + reason);
        this.client.getHandler().post(new ClosedTask(this, code, reason));
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        // The Throwable and response are neither logged nor passed on; FailureTask gets only this
        // listener.
        client.getHandler().post(new FailureTask(this));
    }
}
