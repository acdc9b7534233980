package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import com.java.game.AppActivitySDY;
import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdRouterTest {

    // The game's activity hands AdsManager the Cocos2d-x event bridge; the script hasn't started.
    @Before
    public void start() throws Exception {
        app.sdk.TestPrefs.reset();
        Application app = RuntimeEnvironment.getApplication();
        // The connectivity service is looked up under a name that comes out empty, so it is
        // registered under "".
        shadowOf(app).setSystemService("", app.getSystemService(ConnectivityManager.class));
        AppState.setContext(app);
        AdsManager.getInstance().debugEnabled = false;
        Robolectric.buildActivity(AppActivitySDY.class).setup();
    }

    private static List<String> scripts() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            out.add(item.msg);
        }
        return out;
    }

    // Until the script starts, the bridge refuses the orders and the pay result; AdRouter keeps
    // them and hands them on when it starts, each as a script on the engine's thread.
    @Test
    public void keepsWhatArrivesBeforeTheScriptStartsAndReplaysIt() {
        OrderInfo order = new OrderInfo();
        order.orderId = "o-17";
        AdRouter.getInstance().deliverOrders(Collections.singletonList(order));
        AdRouter.getInstance().sendPayResult("{\"status\":0}");
        ShadowLooper.idleMainLooper();
        // Nothing reaches the script before it starts.
        assertTrue(scripts().isEmpty());

        SdkBridge.initWithKeys("key", "channel", "msg", "g1");
        // The replay is posted; idling lets it run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        List<String> scripts = scripts();
        // Each replayed script begins with initWithKeys' last argument, "g1".
        assertTrue(scripts.toString(), scripts.contains("g1{\"status\":0}"));
        boolean orders = false;
        for (String script : scripts) {
            // Orders are replayed as one JSON array after the "g1" prefix.
            orders |= script.startsWith("g1[") && script.contains("\"orderId\":\"o-17\"");
        }
        assertTrue(scripts.toString(), orders);
    }

    // The default api, AdEventLogger, takes each event (only logs it), so nothing is kept.
    @Test
    public void theLoggerTakesWhatTheGameRefuses() {
        // Without an api that takes it, the event is refused.
        assertFalse(AdRouter.getInstance().onInterstitialAdReady("order"));
        AdRouter.getInstance().setApi(new AdEventLogger());
        assertTrue(AdRouter.getInstance().onInterstitialAdReady("order"));
        assertTrue(AdRouter.getInstance().onRewardedVideoAvailabilityChanged(true));
        // Taken events run no script.
        assertEquals(0, scripts().size());
    }
}
