/*
 * Tests AdjustTracker through the lines logged under the Adjust tag, where each SDK call shows up
 * as one message. Each test starts from reset prefs and an init with the app token. Events are
 * looked up by key in the token map that setGlobalParams sets, and attribution goes from
 * AttributionListener to the app's listener.
 */
package analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.adjust.sdk.AdjustAttribution;

import app.sdk.TestPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdjustTrackerTest {

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestPrefs.reset();
        // Runs before each test, so the onCreate line is logged again for each one.
        AdjustTracker.init(app, "app-token");
    }

    /**
     * Scans every Adjust log item for an exact match of the whole message; a partial message gives
     * false.
     */
    private boolean adjustLogged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void initStartsAdjustWithTheAppToken() {
        // The expected line has an empty environment and a null log level; a change in either
        // breaks the exact match.
        assertTrue(adjustLogged("onCreate appToken=app-token environment= logLevel=null"));
    }

    @Test
    public void namedRevenueGoesToAdjustUnderItsToken() {
        Map<String, String> tokens = new HashMap<>();
        tokens.put("purchase", "tokP");
        tokens.put("level", "tokL");
        AdjustTracker.setGlobalParams(tokens);

        assertTrue(AdjustTracker.trackRevenueByKey("purchase", 1.99, "USD", "order-1"));
        assertTrue(adjustLogged("trackEvent token=tokP revenue=1.99 currency=USD orderId=order-1"));
        // An event with no revenue logs null for revenue, currency and order id.
        assertTrue(AdjustTracker.trackSimpleEventByKey("level"));
        assertTrue(adjustLogged("trackEvent token=tokL revenue=null currency=null orderId=null"));
        // A key missing from the token map gives false.
        assertFalse(AdjustTracker.trackEventByKey("unknown", 1.0, "USD"));
    }

    @Test
    public void attributionIsPassedOnToTheAppListener() {
        AdjustAttribution[] got = new AdjustAttribution[1];
        AdjustTracker.setOnAttributionChangedListener(a -> got[0] = a);
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Organic";

        new AttributionListener(System.currentTimeMillis()).onAttributionChanged(attribution);

        // Cleared after the call so the static listener does not outlive this test.
        AdjustTracker.setOnAttributionChangedListener(null);
        assertSame(attribution, got[0]);
    }
}
