/*
 * Completes a WebSocket handshake once the HTTP call returns: call failures and responses rejected
 * by checkResponse go to the owner's fail, otherwise the connection is taken over for frame
 * streams and the owner's loopReader runs on this callback thread.
 */
package http.callback;

import app.websocket.internal.WebSocketConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.Internal;
import okhttp3.internal.Util;
import okhttp3.internal.connection.StreamAllocation;
import okhttp3.internal.ws.RealWebSocket;

import java.io.IOException;
import java.net.ProtocolException;

import util.StringCipher;

class ResponseCallback implements Callback {

    final WebSocketConnection owner;
    final Request request;

    ResponseCallback(WebSocketConnection owner, Request request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException throwable) {
        // No response exists when the call itself failed, hence null.
        owner.fail(throwable, null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            owner.checkResponse(response);
        } catch (ProtocolException e) {
            // Invalid HTTP response could not be parsed.
            owner.fail(e, response);
            // Nothing else will consume the rejected response, so it is closed here.
            Util.closeQuietly(response);
            return;
        }

        // Keep this connection from taking new streams.
        StreamAllocation streamAllocation = Internal.instance.streamAllocation(call);
        streamAllocation.noNewStreams();
        RealWebSocket.Streams streams = streamAllocation.connection().newWebSocketStreams(streamAllocation);

        try {
            owner.listener.onOpen(owner, response);
            String url = StringCipher.decode(new byte[]{}, "") + request.url().redact();
            owner.initStreams(url, streams);
            // Zero disables the read timeout, so loopReader can wait indefinitely for frames on an
            // idle socket.
            streamAllocation.connection().socket().setSoTimeout(0);
            owner.loopReader();
        } catch (Exception ex) {
            owner.fail(ex, null);
        }
    }
}
