package ads.controller;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.sdk.TestPrefs;
import app.sysinfo.AppUtils;

import com.unity3d.sdk.core.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest {

    // Rewarded-view analytics (ads.sdk.AdManager starts them and runs the day-2 checks when the
    // banner attaches). Their pref keys are hidden and collapse into one key: a first launch 30
    // hours ago sends the day-2 Firebase event, but the launch time, the sent flag and the view
    // counters overwrite each other there, so the launch time starts again and the rewarded-view
    // counts never pass 3, short of every threshold.
    @Test
    public void dayTwoRetentionIsSentOnceAndTheViewCountsShareOneKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppState.setContext(app);
        TestPrefs.reset();
        // A first launch 30 hours back puts the app past day 2.
        AppUtils.setLong(app, "", System.currentTimeMillis() - 30 * 3600_000L);
        AnalyticsHelper.getInstance().init();
        AnalyticsTracker.getInstance().init();

        AnalyticsHelper.getInstance().runRetentionChecks();
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
        // A second check sends nothing more.
        AnalyticsHelper.getInstance().runRetentionChecks();
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());

        for (int i = 0; i < 10; i++) {
            AnalyticsTracker.getInstance().recordSession();
        }
        // Ten sessions, yet the shared key holds only 3.
        assertEquals(3, AppUtils.getInt(app, "", 0));
        // No threshold is reached, so no further Firebase event is sent.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
    }

    // The first launch stores its time and is 0 hours old: no day-2 event yet.
    @Test
    public void firstLaunchSendsNoDayTwoRetention() throws Exception {
        AppState.setContext(RuntimeEnvironment.getApplication());
        TestPrefs.reset();
        AnalyticsHelper.getInstance().init();

        // A first launch 0 hours old is short of day 2.
        AnalyticsHelper.getInstance().runRetentionChecks();
        assertEquals(0, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
    }
}
