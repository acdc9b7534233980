package gameserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.content.Context;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import protocol.Packet;

/**
 * Stand-in for the game server, which can't be had here: a websocket server (Java-WebSocket) on
 * the first game-server address of the app's settings file, speaking the pomelo framing the app
 * speaks. It shakes hands (a 30 s heartbeat), answers heartbeats, answers each request with the
 * body that a test or the start gave for its route ("{}" when none given), and pushes a message to
 * the sessions that shook hands when asked. It keeps the body of every package it is sent, as text.
 */
public class GameServer extends WebSocketServer {
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Set<WebSocket> sessions = ConcurrentHashMap.newKeySet();
    private final CountDownLatch started = new CountDownLatch(1);

    private GameServer(URI address) {
        super(new InetSocketAddress(address.getHost(), address.getPort()));
        setReuseAddr(true);
    }

    public static GameServer start(Context context) throws Exception {
        Properties settings = new Properties();
        try (InputStream in = context.getAssets().open("settings.properties")) {
            settings.load(in);
        }
        GameServer server = new GameServer(URI.create(settings.getProperty("paths").split(",")[0]));
        server.start();
        server.started.await(10, TimeUnit.SECONDS);
        return server;
    }

    public void answer(String route, String body) {
        answers.put(route, body);
    }

    public void push(String route, String body) {
        byte[] packet = Packet.encode(Packet.DATA, Packet.encodeMessage(Packet.PUSH, 0, route, body));
        for (WebSocket session : sessions) {
            session.send(packet);
        }
    }

    // Drops every connection at once, with no closing handshake.
    public void drop() {
        for (WebSocket connection : getConnections()) {
            connection.closeConnection(1006, "dropped");
        }
    }

    @Override
    public void onMessage(WebSocket connection, ByteBuffer bytes) {
        for (Packet packet : Packet.decode(bytes)) {
            received.add(new String(packet.body, UTF_8));
            if (packet.type == Packet.HANDSHAKE) {
                connection.send(Packet.encode(Packet.HANDSHAKE,
                        "{\"code\":200,\"sys\":{\"heartbeat\":30},\"user\":{}}".getBytes(UTF_8)));
                sessions.add(connection);
            } else if (packet.type == Packet.HEARTBEAT) {
                connection.send(Packet.encode(Packet.HEARTBEAT, new byte[0]));
            } else if (packet.type == Packet.DATA && packet.body.length > 0 && (packet.body[0] >> 1 & 7) == Packet.REQUEST) {
                Packet.Response request = Packet.decodeMessage(packet.body);
                String body = answers.getOrDefault(request.route, "{}");
                connection.send(Packet.encode(Packet.DATA, Packet.encodeMessage(Packet.RESPONSE, request.id, "", body)));
            }
        }
    }

    @Override
    public void onMessage(WebSocket connection, String text) {
        received.add(text);
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        sessions.remove(connection);
    }

    @Override
    public void onError(WebSocket connection, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
