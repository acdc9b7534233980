package app.websocket.internal;

import java.io.IOException;
import java.net.ProtocolException;

import network.StringCodec.StringDecoder;

import l.I_2;
import l.V_2;
import l.Z_2;
import l.ba_2;

class ConnectCallback implements V_2 {

    final WebSocketConnection connection;
    final Z_2 request;

    ConnectCallback(WebSocketConnection connection, Z_2 request) {
        this.connection = connection;
        this.request = request;
    }

    @Override public void a(I_2 call, ba_2 response) {
        try {
            connection.verifyResponse(response);
        } catch (ProtocolException e) {
            connection.failWebSocket(e, response);
            I.c_2.closeQuietly(response);
            return;
        }

        zd.c_2 address = I.e_2.instance.i(call);
        address.noNewStreams();

        // Promote the HTTP streams into web socket streams.
        WebSocketConnection.Exchange exchange = address.connection().a(address);

        try {
            connection.listener.a(connection, response);
            String name = StringDecoder.decode(new byte[]{}, "") + request.url().redact();
            connection.initStreams(name, exchange);
            address.connection().socket().setSoTimeout(0);
            connection.loopReader();
        } catch (Exception e) {
            connection.failWebSocket(e, null);
        }
    }

    @Override public void a(I_2 call, IOException e) {
        connection.failWebSocket(e, null);
    }
}
