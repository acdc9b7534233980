package http.callback;

import connection.ConnectionUtils;

import http.HttpCall;
import http.HttpCallback;
import http.HttpRequest;
import http.HttpResponse;

import internal.InternalHooks;
import internal.IoUtils;

import java.io.IOException;
import java.net.ProtocolException;

import util.StringCipher;

class ResponseCallback implements HttpCallback {

    final WebSocketSession owner;
    final HttpRequest request;

    ResponseCallback(WebSocketSession owner, HttpRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onFailure(HttpCall call, IOException throwable) {
        owner.fail(throwable, null);
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        try {
            owner.checkResponse(response);
        } catch (ProtocolException e) {
            // Invalid HTTP response could not be parsed.
            owner.fail(e, response);
            IoUtils.closeQuietly(response);
            return;
        }

        // Keep this connection from taking new streams.
        ConnectionUtils connectionPool = InternalHooks.instance.allocationFor(call);
        connectionPool.noNewStreams();
        WebSocketSession.StreamPair streams = connectionPool.connection().newStreams(connectionPool);

        try {
            owner.listener.onOpen(owner, response);
            String url = StringCipher.decode(new byte[]{}, "") + request.url().redact();
            owner.initStreams(url, streams);
            connectionPool.connection().socket().setSoTimeout(0);
            owner.loopReader();
        } catch (Exception ex) {
            owner.fail(ex, null);
        }
    }
}
