/*
 * Runs PomeloManager against a local game server from TestGame and watches what reaches the app's
 * EventBus and request callbacks. setUp starts the server, clears ConsentManager's consent state,
 * subscribes one listener to bus events 1, 8, 9 and 16, starts the manager and waits for event 1.
 * Each test then sends requests, pushes or raw messages and polls with TestGame.until until the
 * expected effect appears. tearDown recycles the session and stops the server.
 */
package app.pomelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.ConsentManager;
import app.sysinfo.AppUtils;

import com.unity3d.sdk.core.AppState;

import base.Request;

import bus.EventBus;
import bus.EventHandler;

import gameserver.GameServer;
import gameserver.TestGame;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import protocol.Message2;

@RunWith(RobolectricTestRunner.class)
public class PomeloManagerTest {
    private GameServer server;
    private final List<String> heard = new ArrayList<>();
    private final List<Message2> replies = new ArrayList<>();

    private final EventHandler listener = new EventHandler() {
        @Override
        public void onEvent(int event, Object data) {
            // Logs each event as its number, followed, when there is data, by the message's route
            // and text, so a null route prints as "null" and an empty one leaves two spaces.
            heard.add(event + (data == null ? "" : " " + ((Message2) data).route + " " + ((Message2) data).text));
        }
    };

    @Before
    public void setUp() throws Exception {
        server = TestGame.start();
        // Clearing both fields leaves no consent from the server, which the refusal test relies
        // on.
        ConsentManager.getInstance().info = null;
        ConsentManager.getInstance().previousEnabled = false;
        for (int event : new int[]{1, 8, 9, 16}) {
            EventBus.getInstance().register(listener, event);
        }
        PomeloManager.getInstance().start();
        // Event 1 is awaited before any test runs and stays first in heard, which is why the push
        // test reads its entries from index 1.
        TestGame.until(() -> heard.contains("1"));
    }

    @After
    public void tearDown() throws Exception {
        // The session is recycled before the server stops, after every test.
        PomeloManager.getInstance().getSession().recycle();
        server.stop(1000);
    }

    // Consent stored on an earlier run lets a request that needs it through.
    @Test
    public void requestGetsItsReply() throws Exception {
        AppUtils.setBoolean(AppState.getContext(), "", true);
        // The server is told which reply to give for this route before the request goes out.
        server.answer("user.handler.goodsList", "{\"goods\":[3]}");
        // sendRequest reports whether the request went out; the reply arrives later through the
        // callback, which appends it to replies.
        assertTrue(PomeloRouter.getInstance().sendRequest("user.handler.goodsList", new Request(), replies::add));
        TestGame.until(() -> !replies.isEmpty());
        assertEquals("{\"goods\":[3]}", replies.get(0).text);
        assertEquals("user.handler.goodsList", replies.get(0).route);
    }

    // With no consent from the server and none stored, a request that needs it isn't sent.
    @Test
    public void requestNeedingConsentIsRefusedWithoutIt() throws Exception {
        assertFalse(PomeloRouter.getInstance().sendRequest("user.handler.goodsList", new Request(), replies::add));
    }

    // A push reaches the bus as a message (8) and, on the subscribed route, as events 9 and 16.
    @Test
    public void pushFansOutToTheBus() throws Exception {
        server.push("", "{\"n\":1}");
        // Four entries means the start event plus the three that one push produces.
        TestGame.until(() -> heard.size() == 4);
        // Event 8 carries a null route, which string concatenation prints as null, while events 9
        // and 16 carry the empty route.
        assertEquals("8 null {\"n\":1}", heard.get(1));
        assertEquals("9  {\"n\":1}", heard.get(2));
        assertEquals("16  {\"n\":1}", heard.get(3));
    }

    @Test
    public void rawSendsReachTheServer() throws Exception {
        PomeloManager.getInstance().sendMessage("raw");
        PomeloManager.getInstance().sendEvent(3, "beat");
        // Passes once the server reports both payloads received; the number 3 given to sendEvent
        // is not checked.
        TestGame.until(() -> server.received.contains("raw") && server.received.contains("beat"));
    }
}
