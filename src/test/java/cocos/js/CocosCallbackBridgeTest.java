/*
 * Checks that the callback bridge refuses an event while the debugEnabled flag on the shared
 * AdsManager is false, and accepts one once it is true. An accepted event reaches the bridge log
 * tag only after the main looper runs.
 */
package cocos.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ads.bridge.AdsManager;

import com.cocos.lib.CocosActivity;
import com.unity3d.sdk.core.OrderInfo;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CocosCallbackBridgeTest {

    // On Cocos Creator each event becomes a script, named after the event, handed to the engine's
    // game thread once the script has started; before, the event is refused.
    @Test
    public void eventsBecomeScriptsOnTheGameThread() {
        // The activity is set on the AdsManager singleton before the bridge is built, and the
        // singleton keeps it for every later call in this test.
        AdsManager.getInstance().activity = Robolectric.buildActivity(CocosActivity.class).setup().get();
        AdsManager.getInstance().debugEnabled = false;
        CocosCallbackBridge bridge = new CocosCallbackBridge();
        // With debugEnabled false, the ready event returns false.
        assertFalse(bridge.onInterstitialAdReady("order"));

        AdsManager.getInstance().debugEnabled = true;
        OrderInfo order = new OrderInfo();
        order.orderId = "o-3";
        assertTrue(bridge.onOrdersLoaded(Collections.singletonList(order)));
        // The tag is still empty right after the call returned true, so the script is queued on
        // the main looper rather than handed over at once.
        assertTrue(ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").isEmpty());
        ShadowLooper.idleMainLooper();

        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("CocosJavascriptJavaBridge");
        assertEquals(1, scripts.size());
        // The expected script is the event name followed directly by a JSON array with one object
        // per order, so the single order gives [{"orderId":"o-3"}].
        assertEquals("onOrdersLoaded[{\"orderId\":\"o-3\"}]", scripts.get(0).msg);
    }
}
