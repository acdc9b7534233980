/*
 * Checks that CoreManager's shop calls reach the game through GameEvents. Each step queues the
 * server's answer, makes the call, waits until the matching event is kept, and checks its JSON.
 * Product queries arrive as rules, order lists as shopOrders, and payment submissions and order
 * status reports as payResult. payResult carries the server's code as status and, on refusal, its
 * message as err.
 */
package network;

import static org.junit.Assert.assertTrue;

import app.launcher.CoreManager;
import app.pomelo.PomeloManager;
import gameserver.GameServer;
import gameserver.TestGame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderManagerTest {
    private GameServer server;
    private GameEvents game;

    @Before
    public void start() throws Exception {
        server = TestGame.start();
        GameEvents.connect(server);
        // Created after connect, it takes AdRouter's API and records the events from that point
        // on.
        game = new GameEvents();
    }

    @After
    public void stop() throws Exception {
        PomeloManager.getInstance().getSession().recycle();
        server.stop(1000);
    }

    @Test
    public void shopRulesAndOrderListGoToTheGame() throws Exception {
        server.answer("", "{\"code\":0,\"data\":{\"items\":[{\"id\":3,\"type\":1,"
                + "\"fields\":[{\"field\":\"f\",\"name\":\"n\",\"value\":\"v\"}]}]}}");
        CoreManager.getInstance().queryProductsByIds(Collections.singletonList(3));
        TestGame.until(() -> game.find("rules") != null);
        // In the output the keys come out sorted, with fields before id.
        assertTrue(game.find("rules").contains("\"fields\":[{\"field\":\"f\",\"name\":\"n\",\"value\":\"v\"}],\"id\":3"));

        server.answer("", "{\"code\":0,\"data\":[{\"id\":9,\"amount\":2.5,\"status\":3,\"timestamp\":\"t\","
                + "\"product\":{\"id\":3,\"type\":1},\"extra\":{\"code\":\"C9\"}}]}");
        CoreManager.getInstance().queryOrders();
        TestGame.until(() -> game.find("shopOrders") != null);
        // The extra's code appears at the top level as code, and the keys are sorted.
        assertTrue(game.find("shopOrders").contains("\"amount\":2.5,\"code\":\"C9\",\"fee\":3,\"id\":9"));
    }

    @Test
    public void paymentAndOrderStatusResultsGoToTheGame() throws Exception {
        server.answer("", "{\"code\":0}");
        Map<String, String> params = new HashMap<>();
        params.put("k", "v");
        CoreManager.getInstance().submitPayment(3, params);
        TestGame.until(() -> game.find("payResult") != null);
        // The request sent to the server carries the product id and the params map.
        assertTrue(GameEvents.received(server, "\"productId\":3,\"params\":{\"k\":\"v\"}"));
        // retryCount shows the 3 passed to submitPayment, and status is the answer's code 0.
        assertTrue(game.find("payResult").contains("\"retryCount\":3,\"status\":0"));

        // Clears the earlier events so that find sees only the next payResult.
        game.events.clear();
        server.answer("", "{\"code\":7,\"message\":\"refused\"}");
        CoreManager.getInstance().reportOrderStatus(4, "cb-1");
        TestGame.until(() -> game.find("payResult") != null);
        // Here retryCount is the 4 from reportOrderStatus, and the refusal's code and message
        // become status and err.
        assertTrue(game.find("payResult").contains("\"err\":\"refused\",\"retryCount\":4,\"status\":7"));
    }
}
