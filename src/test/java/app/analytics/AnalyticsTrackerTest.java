package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import analytics.AdjustTracker;

import com.unity3d.sdk.core.AppState;

import analytics.PrefsUtils;
import app.sdk.PrefsHelper;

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

    // The app's pref helpers keep the preferences of the first Application they are handed, and
    // Robolectric makes a new one for each test: let them take this test's.
    static void usePrefsOf(Application app) throws Exception {
        for (Class<?> c : new Class<?>[]{PrefsHelper.class, PrefsUtils.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == SharedPreferences.class) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        app.getSharedPreferences(app.getPackageName(), 0).edit().clear().commit();
    }

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppState.setContext(app);
        // The remote config's Adjust token map is in place, as RemoteConfigCache sets it.
        AdjustTracker.setGlobalParams(Collections.singletonMap("purchase", "tok"));
        usePrefsOf(app);
        AnalyticsTracker.getInstance().init();
    }

    private List<ShadowLog.LogItem> firebaseEvents() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics");
    }

    @Test
    public void adRevenueIsLoggedRawPerThresholdAndSummed() {
        AnalyticsTracker.getInstance().setConfig("{\"\":0.01}");
        AnalyticsTracker.getInstance().trackEvent("{\"\":0.05}");

        // raw impression, the five thresholds crossed, the revenue sum, the weighted network sum
        assertEquals(8, firebaseEvents().size());
        assertTrue(firebaseEvents().get(0).msg.contains("0.05"));
    }

    @Test
    public void dailyTotalBelowThresholdsLogsNoThresholdEvent() {
        AnalyticsTracker.getInstance().setConfig("{\"\":1.0}");
        AnalyticsTracker.getInstance().trackEvent("{\"\":0.05}");

        assertEquals(3, firebaseEvents().size());
    }
}
