/*
 * Checks how many Firebase Analytics events AnalyticsTracker logs for one ad revenue event,
 * depending on the threshold set through setConfig. Setup gives Adjust a token map and resets the
 * prefs before init, so no earlier total is carried in.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import analytics.AdjustTracker;

import com.unity3d.sdk.core.AppState;

import app.sdk.TestPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppState.setContext(app);
        // The remote config's Adjust token map is in place, as RemoteConfigCache sets it.
        AdjustTracker.setGlobalParams(Collections.singletonMap("purchase", "tok"));
        TestPrefs.reset();
        AnalyticsTracker.getInstance().init();
    }

    private List<ShadowLog.LogItem> firebaseEvents() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics");
    }

    @Test
    public void adRevenueIsLoggedRawPerThresholdAndSummed() {
        // The config value under the empty key sets the threshold; with 0.01, a revenue of 0.05
        // crosses all five thresholds.
        AnalyticsTracker.getInstance().setConfig("{\"\":0.01}");
        AnalyticsTracker.getInstance().trackEvent("{\"\":0.05}");

        // raw impression, the five thresholds crossed, the revenue sum, the weighted network sum
        assertEquals(8, firebaseEvents().size());
        // The first event is the raw impression, carrying 0.05 as given.
        assertTrue(firebaseEvents().get(0).msg.contains("0.05"));
    }

    @Test
    public void dailyTotalBelowThresholdsLogsNoThresholdEvent() {
        AnalyticsTracker.getInstance().setConfig("{\"\":1.0}");
        AnalyticsTracker.getInstance().trackEvent("{\"\":0.05}");

        // With 1.0 the 0.05 total crosses no threshold, so of the 8 only 3 remain: the raw
        // impression, the revenue sum and the weighted network sum.
        assertEquals(3, firebaseEvents().size());
    }
}
