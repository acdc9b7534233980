/*
 * Runs ConnectionManager against a local GameServer started by TestGame and steps its timers by
 * advancing the Robolectric main looper by set amounts of time. The singletons keep their state
 * between tests, so each test first resets what it relies on: ServerConnection's ad-id fields, the
 * login route's answer, and the WebSocketClient and ConnectionManager init. tearDown disconnects
 * and stops the server so that the next test starts with no open connection.
 */
package connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.SessionManager;
import app.protocol.RouteNames;

import com.unity3d.sdk.core.AppState;

import gameserver.GameServer;
import gameserver.TestGame;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    private GameServer server;
    private final ServerConnection connection = ServerConnection.getInstance();

    @Before
    public void setUp() throws Exception {
        server = TestGame.start();
        // Canned login reply; the first test reads its token, uid and appId back from
        // SessionManager.
        server.answer(RouteNames.connLoginRoute, "{\"token\":\"t1\",\"uid\":7,\"info\":{\"appId\":\"a1\"}}");
        WebSocketClient.getInstance().init();
        ConnectionManager.getInstance().init();
    }

    @After
    public void tearDown() throws Exception {
        ConnectionManager.getInstance().disconnect();
        server.stop(1000);
    }

    // The first connect waits 30 polls for an ad id that never comes, then races the settings'
    // addresses, starts the pomelo session on the winner and logs in; disconnect closes it.
    @Test
    public void connectsAfterTheAdIdWaitAndLogsIn() throws Exception {
        // Clearing both fields makes connect go through the ad-id polling again, because the
        // singleton keeps them from earlier tests.
        connection.adIdWaited = false;
        connection.pollCount = 0;
        assertTrue(ConnectionManager.getInstance().shouldConnect());
        ConnectionManager.getInstance().connect();
        // The count is 29 after 5700 ms and 30 after 200 ms more, which fits one poll every 200 ms
        // starting at once: 0, 200, …, 5600, then 5800.
        ShadowLooper.idleMainLooper(5700, TimeUnit.MILLISECONDS);
        assertEquals(29, connection.pollCount);
        // While it is still polling, the connection holds state 33.
        assertEquals(33, connection.getState());

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(30, connection.pollCount);
        TestGame.until(connection::isConnected);
        assertEquals("t1", SessionManager.getInstance().getToken());
        assertEquals(7, SessionManager.getInstance().getUid());
        assertEquals("a1", SessionManager.getInstance().getAppId());
        // The address comes from the settings loaded by ConfigManager in TestGame.start.
        assertEquals("ws://127.0.0.1:3014", WebSocketClient.getInstance().getUrl());

        ConnectionManager.getInstance().disconnect();
        // disconnect sets state 34 at once, but the socket close reaches the server later, so the
        // test waits on the server's connection list.
        assertEquals(34, connection.getState());
        TestGame.until(() -> server.getConnections().isEmpty());
    }

    // A dropped connection is tried again after the backoff's first second, and connects.
    @Test
    public void reconnectsAfterADrop() throws Exception {
        // With the wait already marked done, connect goes straight to the address race.
        connection.adIdWaited = true;
        ConnectionManager.getInstance().connect();
        TestGame.until(connection::isConnected);

        server.drop();
        TestGame.until(connection::needsReconnect);
        // At 900 ms into the backoff the state is 36 and there is no new connection yet. The next
        // 100 ms completes the first second, and then the retry connects.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(36, connection.getState());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TestGame.until(connection::isConnected);
    }

    // In the background the app doesn't connect.
    @Test
    public void staysIdleInTheBackground() throws Exception {
        connection.adIdWaited = true;
        // With AppState.enabled false, a full second of looper time passes with no connection
        // made.
        AppState.enabled = false;
        ConnectionManager.getInstance().connect();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(connection.isConnected());
        assertTrue(server.getConnections().isEmpty());
    }
}
