/*
 * Sends ExternalPayManager payment requests through a session that GameEvents.connect starts on a
 * local GameServer, and the server's canned answer decides the outcome. On success, the offer list
 * reaches the result callback as JSON with the requested id and type, and a later openPayUrl for
 * an offer id starts an activity on that offer's extra link. On refusal, the callback gets the
 * server's code and message. Teardown recycles the pomelo session and stops the server.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.java.game.AppActivitySDY;

import app.pomelo.PomeloManager;
import gameserver.GameServer;
import gameserver.TestGame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExternalPayManagerTest {
    private GameServer server;
    private final List<String> results = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = TestGame.start();
        GameEvents.connect(server);
        // results collects each JSON string the manager hands back; the tests wait for it to
        // become non-empty.
        ExternalPayManager.getInstance().setResultCallback(results::add);
    }

    @After
    public void stop() throws Exception {
        PomeloManager.getInstance().getSession().recycle();
        server.stop(1000);
    }

    @Test
    public void offersOfAPaymentNetworkGoToTheCallbackAndOpenByDeepLink() throws Exception {
        server.answer("", "{\"code\":0,\"data\":[{\"id\":\"o1\",\"url\":\"http://localhost:9/o1\",\"extra\":\"game://pay/o1\"}]}");
        ExternalPayManager.getInstance().requestPayment("offer-7", "net-1", 2);
        TestGame.until(() -> !results.isEmpty());
        // The request sent to the server carries the network name.
        assertTrue(GameEvents.received(server, "\"network\":\"net-1\""));
        // The callback JSON echoes the id and type passed to requestPayment.
        assertTrue(results.get(0).contains("\"id\":\"offer-7\",\"type\":2"));
        assertTrue(results.get(0).contains("\"extra\":\"game://pay/o1\""));

        // The game's activity reaches ExternalPayManager through the app's start (ViewHandler -> AdManager.attachBanner)
        Activity activity = Robolectric.buildActivity(AppActivitySDY.class).setup().get();
        // Opens by the offer id from the earlier answer; the started intent's data is that offer's
        // extra, not its url.
        ExternalPayManager.getInstance().openPayUrl("o1");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("game://pay/o1", opened.getDataString());
    }

    @Test
    public void refusedPaymentGivesTheCallbackTheServerCode() throws Exception {
        server.answer("", "{\"code\":4,\"message\":\"denied\"}");
        ExternalPayManager.getInstance().requestPayment("offer-8", "net-1", 2);
        TestGame.until(() -> !results.isEmpty());
        // The server's code and message reach the callback unchanged.
        assertTrue(results.get(0).contains("\"code\":4,\"message\":\"denied\""));
    }
}
