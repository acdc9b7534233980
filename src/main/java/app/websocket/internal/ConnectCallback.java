/*
 * Completes the WebSocket upgrade once the HTTP call returns. It checks the handshake response,
 * turns the HTTP connection into WebSocket streams, reports the open, sets up the streams and
 * starts the frame reader on the callback's thread. Any failed check or setup step goes to the
 * connection's failWebSocket.
 */
package app.websocket.internal;

import java.io.IOException;
import java.net.ProtocolException;

import network.StringCodec.StringDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Internal;
import okhttp3.internal.Util;
import okhttp3.internal.connection.StreamAllocation;
import okhttp3.internal.ws.RealWebSocket;

class ConnectCallback implements Callback {

    final WebSocketConnection connection;
    final Request request;

    ConnectCallback(WebSocketConnection connection, Request request) {
        this.connection = connection;
        this.request = request;
    }

    @Override public void onResponse(Call call, Response response) {
        try {
            connection.verifyResponse(response);
        } catch (ProtocolException e) {
            // On a rejected handshake no streams are taken, so the response is closed here.
            connection.failWebSocket(e, response);
            Util.closeQuietly(response);
            return;
        }

        StreamAllocation streamAllocation = Internal.instance.streamAllocation(call);
        // noNewStreams stops other HTTP calls from reusing this connection, which now carries
        // WebSocket frames.
        streamAllocation.noNewStreams();

        // Promote the HTTP streams into web socket streams.
        RealWebSocket.Streams streams = streamAllocation.connection().newWebSocketStreams(streamAllocation);

        try {
            // The listener hears of the open before initStreams sets up the streams.
            connection.listener.onOpen(connection, response);
            String name = StringDecoder.decode(new byte[]{}, "") + request.url().redact();
            connection.initStreams(name, streams);
            // A read timeout of zero means none, so reads can wait on an idle link without timing
            // out.
            streamAllocation.connection().socket().setSoTimeout(0);
            connection.loopReader();
        } catch (Exception e) {
            // Failures after the handshake pass no response.
            connection.failWebSocket(e, null);
        }
    }

    @Override public void onFailure(Call call, IOException e) {
        // The call failed before any response arrived.
        connection.failWebSocket(e, null);
    }
}
