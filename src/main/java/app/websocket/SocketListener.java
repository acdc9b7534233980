package app.websocket;

import Te.W_2;
import Te.ba_2;
import Te.s_2;

import android.util.Log;

import network.StringCodec.StringDecoder;

import d.A_2;

class SocketListener extends W_2 {

    final WebSocketClient client;

    SocketListener(WebSocketClient client) {
        this.client = client;
    }

    @Override public void a(s_2 webSocket, ba_2 response) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + client.mUrl);
        Log.v(StringDecoder.decode(new byte[]{}, ""), response.message());
        this.client.getHandler().post(new OpenTask(this));
    }

    @Override public void a(s_2 webSocket, String text) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), text);
    }

    @Override public void a(s_2 webSocket, A_2 bytes) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), bytes + "");
        this.client.getHandler().post(new BinaryMessageTask(this, bytes));
    }

    @Override public void b(s_2 webSocket, int code, String reason) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + code + StringDecoder.decode(new byte[]{}, "") + reason);
        this.client.getHandler().post(new ClosingTask(this, code, reason));
    }

    @Override public void a(s_2 webSocket, int code, String reason) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + code + StringDecoder.decode(new byte[]{}, "") + reason);
        this.client.getHandler().post(new ClosedTask(this, code, reason));
    }

    @Override
    public void a(@Re.d_2 s_2 webSocket, @Re.d_2 Throwable t, @Re.e_2 ba_2 response) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        client.getHandler().post(new FailureTask(this));
    }
}
