/*
 * Drives OfferWall against the Tapjoy library under Robolectric and moves time by idling the main
 * looper. Results puts each onFailure result in balances and each onSuccess result in earned. The
 * test sets the listener and container, initializes with the key and placement, and stores the
 * user id afterwards. It then checks the connection, the log lines, the balance reports, the
 * spinner in the container and the amount earned, each at a set point in looper time.
 */
package tapjoy.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import app.sdk.AppContext;
import app.sdk.TestPrefs;
import app.sysinfo.AppUtils;

import com.tapjoy.Tapjoy;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import offerwall.OfferListener;
import offerwall.OfferWall;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TapjoyAdsTest {

    static class Results implements OfferListener {
        final List<String> balances = new ArrayList<>();
        final List<String> earned = new ArrayList<>();

        public void onSuccess(String result) { earned.add(result); }
        /**
         * Balance reports reach the listener through onFailure, so they are collected as balances.
         */
        public void onFailure(String result) { balances.add(result); }
    }

    // The offer wall connects with its key (the user id is handed on once it exists), shows its
    // placement with a spinner while it loads, and after the content is dismissed the balance and
    // the currency earned meanwhile reach the listener. The balance JSON's keys are hidden and
    // collapse into one, which holds the last value put: the amount.
    @Test
    public void offerWallConnectsShowsPlacementAndReportsBalanceAndEarnedCurrency() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        TestPrefs.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        Results results = new Results();
        Map<String, String> params = new HashMap<>();
        params.put("offerwall.key", "sdk-key");
        params.put("offerwall.placement", "store");

        OfferWall.getInstance().setListener(results);
        OfferWall.getInstance().showInActivity(activity, container);
        OfferWall.getInstance().initialize(app, params);
        AppUtils.setString(app, "", "user-7");
        // Two seconds of looper time let the connection complete, and the log check below shows
        // that the id stored after initialize still reached Tapjoy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Tapjoy.isConnected());
        assertTrue(ShadowLog.getLogsForTag("Tapjoy").stream().anyMatch(l -> l.msg.equals("user id user-7")));
        // Connecting yields exactly one balance report, made before anything is earned.
        assertEquals(1, results.balances.size());

        // Fifty units are earned while the placement is still loading; the same 50 is expected
        // later in both the second balance and the earned report.
        Tapjoy.earn(50);
        OfferWall.getInstance().finishLoading("store");
        // Right after finishLoading the container still holds its one spinner child, which is gone
        // only once the looper has run.
        assertEquals(1, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        assertTrue(ShadowLog.getLogsForTag("Tapjoy").stream().anyMatch(l -> l.msg.equals("showContent store")));
        // Showing the content reports nothing as earned; the earned amount comes only after
        // dismissal.
        assertTrue(results.earned.isEmpty());

        // Another 3.5 seconds of looper time bring the second balance and the single earned
        // report, each parsing to 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(2, results.balances.size());
        assertEquals(50, new JSONObject(results.balances.get(1)).getInt(""));
        assertEquals(1, results.earned.size());
        assertEquals(50, new JSONObject(results.earned.get(0)).getInt(""));
        // Every user id log line names user-7, so no other id was ever passed to Tapjoy.
        assertFalse(ShadowLog.getLogsForTag("Tapjoy").stream().anyMatch(l -> l.msg.startsWith("user id") && !l.msg.endsWith("user-7")));
    }
}
