package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics.AdjustContextHolder;

import app.protocol.RouteNames;

import connection.ServerConnection;
import connection.ConnectionManager;
import connection.WebSocketClient;

import gameserver.GameServer;
import gameserver.TestGame;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigCacheTest {
    private GameServer server;

    /**
     * The connection singleton is closed and the server stopped, waiting up to 1000 ms, so the
     * next test connects afresh.
     */
    @After
    public void tearDown() throws Exception {
        ConnectionManager.getInstance().disconnect();
        server.stop(1000);
    }

    // The login's answer carries the remote config: its settings are read, and its extras give
    // Adjust its event tokens (under the hidden key, which is empty). The config file's name is
    // hidden too, so the config isn't stored: only the answered one is read.
    @Test
    public void appliesTheConfigTheLoginAnswers() throws Exception {
        server = TestGame.start();
        // The settings values are strings except "n", which is the number 1.
        server.answer(RouteNames.connLoginRoute, "{\"token\":\"t\",\"uid\":1,\"info\":{\"appId\":\"a\"},"
                + "\"config\":{\"version\":\"3\",\"settings\":{\"s\":\"x\",\"f\":\"0.5\",\"b\":\"true\",\"n\":1},"
                + "\"client\":{\"value\":0.25},\"extras\":{\"purchase\":{\"\":\"tok\"}}}}");
        WebSocketClient.getInstance().init();
        ConnectionManager.getInstance().init();
        ConnectionManager.getInstance().connect();
        // Advances the main looper by 6.2 s so the connect's delayed main-thread steps run.
        ShadowLooper.idleMainLooper(6200, TimeUnit.MILLISECONDS);
        // The connection completes on other threads, so the test waits until it reports connected.
        TestGame.until(ServerConnection.getInstance()::isConnected);

        RemoteConfigCache config = RemoteConfigCache.getInstance();
        assertEquals("x", config.getString("s", "d"));
        assertEquals(0.5f, config.getFloat("f", 0f), 0f);
        assertTrue(config.getBoolean("b", false));
        // The numeric setting 1 reads as true.
        assertTrue(config.getBoolean("n", false));
        assertEquals(0.25f, config.getClientRatio(), 0f);
        // A key the config lacks gives back the default.
        assertEquals("d", config.getString("missing", "d"));
        assertEquals("tok", AdjustContextHolder.getEventTokens().get("purchase"));
    }
}
