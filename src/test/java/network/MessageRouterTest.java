package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.ConsentManager;
import app.pomelo.PomeloManager;
import app.sysinfo.AppUtils;

import com.unity3d.sdk.core.AppState;

import gameserver.GameServer;
import gameserver.TestGame;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageRouterTest {
    private GameServer server;

    @After
    public void tearDown() throws Exception {
        PomeloManager.getInstance().getSession().recycle();
        server.stop(1000);
    }

    // The server's config status reaches the consent: it is handed on and stored. Both routes
    // are hidden and so equal, so every push takes the first branch; the shop's is never reached.
    @Test
    public void routesTheConfigStatusToTheConsent() throws Exception {
        server = TestGame.start();
        // These fields live in a singleton, so state left by an earlier test is cleared here.
        ConsentManager.getInstance().info = null;
        ConsentManager.getInstance().previousEnabled = false;
        List<Boolean> handedOn = new ArrayList<>();
        ConsentManager.getInstance().setCallback(handedOn::add);
        // The router is set up before the session starts, so the first push is routed.
        MessageRouter.getInstance().init();
        TestGame.startSession();
        server.push("", "{\"enabled\":true}");
        TestGame.until(() -> !handedOn.isEmpty());
        assertEquals(true, handedOn.get(0));
        assertTrue(ConsentManager.getInstance().hasConsent());
        // The stored flag is read with a default of false, so true proves it was written.
        assertTrue(AppUtils.getBoolean(AppState.getContext(), "", false));
    }
}
