/*
 * Starts a test game server, lets ServerTimeSync start listening, opens a session and pushes a
 * server time that lies one hour behind the device clock. It then waits until the synced value is
 * near that time and asserts it to within one second. The teardown recycles the shared Pomelo
 * session and stops the server.
 */
package network;

import static org.junit.Assert.assertEquals;

import app.pomelo.PomeloManager;

import gameserver.GameServer;
import gameserver.TestGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerTimeSyncTest {
    private GameServer server;

    @After
    public void tearDown() throws Exception {
        PomeloManager.getInstance().getSession().recycle();
        server.stop(1000);
    }

    // A push that carries the server's time (under the hidden key, which is empty) sets the clock.
    @Test
    public void takesTheServerTimeFromAPush() throws Exception {
        server = TestGame.start();
        ServerTimeSync.getInstance().init();
        TestGame.startSession();
        // 3600000 ms is one hour, so the value can only match if it came from the push and not
        // from the local clock.
        long serverTime = System.currentTimeMillis() - 3600000;
        server.push("", "{\"\":" + serverTime + "}");
        // The push is handled after push returns, so the test waits until the value is within
        // 60000 ms (one minute) before the tighter 1000 ms check.
        TestGame.until(() -> Math.abs(ServerTimeSync.getInstance().getElapsedMillis() - serverTime) < 60000);
        assertEquals(serverTime, ServerTimeSync.getInstance().getElapsedMillis(), 1000);
    }
}
