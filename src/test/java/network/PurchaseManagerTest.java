/*
 * Runs billing through CoreManager with the test's BillingClient and a local GameServer. Setup
 * registers one store product, connects the session, starts billing from the game activity, and
 * answers the catalogue request with item 11 for sku gems. It then sets the connection state to 37
 * and waits until the game gets the priced products. The tests cover four cases: a paid purchase
 * sent with its signature for verification, a flow with no purchase allowed that ends in a toast,
 * an owned purchase restored and tracked as revenue, and a paid order pushed by the server,
 * delivered to the game and consumed.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.java.game.AppActivitySDY;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import analytics.AdjustContextHolder;
import analytics.AdjustTracker;
import app.billing.BillingFacade;
import app.config.ConsentManager;
import app.launcher.CoreManager;
import app.pomelo.PomeloManager;
import connection.ServerConnection;
import gameserver.GameServer;
import gameserver.TestGame;

@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {
    /**
     * The store's details for the one product the tests use: $0.99, or 990000 micros, in USD.
     */
    private static final String GEMS = "{\"productId\":\"gems\",\"type\":\"inapp\",\"price\":\"$0.99\","
            + "\"price_amount_micros\":990000,\"price_currency_code\":\"USD\",\"title\":\"Gems\"}";

    private GameServer server;
    private GameEvents game;

    // The game activity starts billing (as the app's lifecycle callbacks hand it to CoreManager);
    // once the connection is logged in, the server's catalogue is priced by the store
    @Before
    public void start() throws Exception {
        BillingClient.reset();
        BillingClient.addSkuDetails(new SkuDetails(GEMS));
        server = TestGame.start();
        GameEvents.connect(server);
        Activity activity = Robolectric.buildActivity(AppActivitySDY.class).setup().get();
        game = new GameEvents();
        CoreManager.getInstance().onActivityCreated(activity, null);
        // The answer is queued before the state change that leads to the catalogue request.
        server.answer("", "{\"code\":0,\"data\":{\"products\":[{\"id\":11,\"sku\":{\"productId\":\"gems\"}}]}}");
        ServerConnection.getInstance().setState(37);
        // Setup finishes only once the game has its product list, so every test starts with
        // billing ready.
        TestGame.until(() -> game.find("products") != null);
    }

    @After
    public void stop() throws Exception {
        PomeloManager.getInstance().getSession().recycle();
        server.stop(1000);
    }

    /**
     * Builds an unacknowledged purchase of gems with purchaseState 0, signed "sig-" plus the
     * token, so that the tests can find the signature among the server's received bodies.
     */
    private static Purchase purchase(String orderId, String token) throws Exception {
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"productId\":\"gems\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":0,\"acknowledged\":false}", "sig-" + token);
    }

    private boolean received(String text) {
        return GameEvents.received(server, text);
    }

    @Test
    public void catalogueHandsTheGameTheStorePricedProducts() {
        // The game sees the store's price and title, with type as an empty string.
        assertEquals("[{\"id\":\"gems\",\"type\":\"\",\"price\":\"$0.99\",\"title\":\"Gems\"}]", game.find("products"));
        assertTrue(BillingFacade.isReady());
    }

    @Test
    public void paidPurchaseIsConsumedAndSentForVerification() throws Exception {
        // Lets the next purchase flow complete with this purchase.
        BillingClient.allowPurchase(purchase("GPA.1", "t1"));
        server.answer("", "{\"code\":0,\"data\":{\"orderId\":555}}");
        CoreManager.getInstance().requestPurchase("gems", "level-3");

        // The signature reaching the server shows that the purchase was sent for verification.
        TestGame.until(() -> received("sig-t1"));
        // The order request pairs the server's item id 11 with the extra the game passed in.
        assertTrue(received("\"itemId\":11,\"extra\":\"level-3\""));
        // No purchases remain owned afterward, so the purchase was consumed.
        assertTrue(BillingClient.newBuilder(null).build().queryPurchases("").getPurchasesList().isEmpty());
    }

    @Test
    public void unpaidPurchaseFlowEndsWithNothingSentForVerification() throws Exception {
        server.answer("", "{\"code\":0,\"data\":{\"orderId\":556}}");
        // No purchase is allowed this time, and the extra is empty.
        CoreManager.getInstance().requestPurchase("gems", "");

        // The flow's end shows as a toast.
        TestGame.until(() -> ShadowToast.getLatestToast() != null);
        assertTrue(received("\"itemId\":11"));
        // No request carried a signature, so nothing was sent for verification.
        assertFalse(received("\"signature\""));
    }

    @Test
    public void ownedPurchaseIsRestoredVerifiedAndItsRevenueTracked() throws Exception {
        // This purchase is already owned on the store rather than made through a new flow.
        BillingClient.addPurchase(purchase("GPA.2", "t2"));
        AdjustContextHolder.setContext(RuntimeEnvironment.getApplication());
        // Sets the event token, tok-rev, that the revenue event is logged with.
        AdjustTracker.setGlobalParams(Collections.singletonMap("", "tok-rev"));
        // Setting state 37 again leads to the owned purchase being found and sent.
        ServerConnection.getInstance().setState(37);

        TestGame.until(() -> received("sig-t2"));
        // Revenue 0.99 comes from the 990000 micros in the SKU details, and the order id is the
        // store's GPA.2.
        assertTrue(adjustLogged("trackEvent token=tok-rev revenue=0.99 currency=USD orderId=GPA.2"));
    }

    /**
     * Matches the exact message among the logs under the Adjust tag.
     */
    private static boolean adjustLogged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void paidOrderPushedByTheServerIsDeliveredAndConsumed() throws Exception {
        // Two orders are pushed, one with status 1 and a token and one with status 3 and no token;
        // only the first reaches the game.
        server.push("", "{\"orders\":[{\"status\":1,\"id\":77,\"productId\":\"gems\",\"token\":\"t77\","
                + "\"extra\":\"x\",\"payload\":\"{}\"},{\"status\":3,\"id\":78,\"payload\":\"{}\"}]}");
        TestGame.until(() -> game.find("orders") != null);
        // productId holds the pushed token, signature holds the extra, and id holds the product
        // id.
        assertEquals("[{\"productId\":\"t77\",\"signature\":\"x\",\"id\":\"gems\",\"purchaseData\":\"e30\\u003d\",\"orderId\":\"77\"}]",
                game.find("orders"));

        // Both push routes are hidden and equal, so the order push also reached the consent as a
        // config status with none given: the server gives it again before the consume
        server.push("", "{\"enabled\":true}");
        TestGame.until(() -> ConsentManager.getInstance().hasConsent());
        // Consumes by the pushed order's id, given as a string.
        CoreManager.getInstance().consumeProduct("77");
        // The consume reaches the server as a body with the order's id 77.
        TestGame.until(() -> received("{\"id\":77}"));
    }
}
