package network;

import com.unity3d.sdk.core.OrderInfo;
import com.unity3d.sdk.core.PurchaseItem;
import com.unity3d.sdk.core.SdkInitializer;

import java.util.ArrayList;
import java.util.List;

import ads.bridge.AdEventLogger;
import ads.bridge.AdRouter;
import app.config.ConsentManager;
import gameserver.GameServer;
import gameserver.TestGame;

/**
 * Takes AdRouter's place toward the game and keeps the purchase events it is handed, as
 * "event json"; and the game server connected for a test.
 */
final class GameEvents extends AdEventLogger {
    final List<String> events = new ArrayList<>();

    GameEvents() {
        // Each instance makes itself AdRouter's api, so only the most recently built GameEvents
        // sees events.
        AdRouter.getInstance().setApi(this);
    }

    private boolean keep(String event, Object data) {
        // Strings are kept as given and anything else as the ad tracker's JSON, so tests can match
        // plain text.
        events.add(event + " " + (data instanceof String ? data : SdkInitializer.getAdTracker().toJson(data)));
        return true;
    }

    // Whether the game server got a package whose body holds this text
    static boolean received(GameServer server, String text) {
        // A plain substring match: the text must match the JSON as it was sent, key order and
        // spacing included.
        for (String body : server.received) {
            if (body.contains(text)) {
                return true;
            }
        }
        return false;
    }

    // Starts the session with the consent the server gives, as the app gets it
    static void connect(GameServer server) throws Exception {
        MessageRouter.getInstance().init();
        TestGame.startSession();
        // Tests start only after this consent push has been taken in.
        server.push("", "{\"enabled\":true}");
        TestGame.until(() -> ConsentManager.getInstance().hasConsent());
    }

    String find(String event) {
        for (String e : events) {
            // The space stops one event name matching a longer one; only the first match is
            // returned, so tests clear events to see a later one.
            if (e.startsWith(event + " ")) {
                return e.substring(event.length() + 1);
            }
        }
        return null;
    }

    @Override
    public boolean onPurchaseItemsLoaded(List<PurchaseItem> items) {
        return keep("products", items);
    }

    @Override
    public boolean onOrdersLoaded(List<OrderInfo> orders) {
        return keep("orders", orders);
    }

    @Override
    public boolean onBannerAdLoaded(String rules) {
        return keep("rules", rules);
    }

    @Override
    public boolean onInterstitialAdShowSucceeded(String orders) {
        return keep("shopOrders", orders);
    }

    @Override
    public boolean onOfferwallAdCredited(String result) {
        return keep("payResult", result);
    }
}
