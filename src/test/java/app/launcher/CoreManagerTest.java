/*
 * Drives CoreManager's timing reports and config getters under Robolectric. The first test records
 * events with RecordingReports while it flips AppState's private firstRun flag by reflection and
 * advances the main-looper clock, then reads one value from each event. The second hands a login
 * event to RemoteConfigCache, a session to SessionManager and a device key to ConsentManager, then
 * reads them back through CoreManager's getters. Both tests reset the singletons' static state in
 * finally blocks.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkInitializer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.config.ConsentManager;
import app.config.RemoteConfigCache;
import app.config.SessionManager;
import app.device.RecordingReports;
import app.model.AdConfig;
import app.sdk.TestPrefs;
import events.Event;

@RunWith(RobolectricTestRunner.class)
public class CoreManagerTest {

    /**
     * Sets a possibly private field by reflection. The target is null for a static field, as with
     * AppState.firstRun, or the owning instance for an instance field, as with RemoteConfigCache's
     * config.
     */
    private static void setStatic(Class<?> type, Object target, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    // The hidden keys of the report all come out empty, so each key overwrites the one before:
    // the last value written is the one the event carries. AppState's uptime follows the looper's
    // clock once its package is instrumented.
    @Config(instrumentedPackages = "com.unity3d.sdk.core")
    @Test
    public void timingReportsCarryTheUptimeUnderTwoMinutesAndGoDirectOnTheFirstRun() throws Exception {
        TestPrefs.reset();
        // Installed before any report is made, so every event lands in reports.events and none
        // goes to the real upload.
        RecordingReports reports = RecordingReports.install();
        try {
            AppState.init(RuntimeEnvironment.getApplication());
            CoreManager manager = CoreManager.getInstance();
            // firstRun is true only while reportInit runs and false for the two timing reports
            // that follow.
            setStatic(AppState.class, null, "firstRun", Boolean.TRUE);
            manager.reportInit();
            setStatic(AppState.class, null, "firstRun", Boolean.FALSE);
            // 30 s of looper time pass before the load-time report, which is why 30000 ms is among
            // the expected values.
            ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
            manager.reportLoadTime();
            // A further 100 s puts the run-time report at 130 s of uptime, past two minutes, and
            // the value it carries is an empty string rather than a number.
            ShadowLooper.idleMainLooper(100, TimeUnit.SECONDS);
            manager.reportRunTime();
            // Three report calls give four events here, and their values are compared in the order
            // the events arrived.
            assertEquals(4, reports.events.size());
            List<Object> values = new ArrayList<>();
            for (JSONObject event : reports.events) {
                // getJSONObject throws when an event has no params, so such an event fails the
                // test instead of adding a null.
                values.add(event.getJSONObject("params").get(""));
            }
            // 30000L must stay a Long: list equality compares elements with equals, so an Integer
            // 30000 would not match.
            assertEquals(Arrays.<Object>asList(true, true, 30000L, ""), values);
        } finally {
            RecordingReports.uninstall();
            // Reset to null so the flag this test forced does not reach later tests.
            setStatic(AppState.class, null, "firstRun", null);
        }
    }

    // The getters read the remote config and session that the login hands in, and the consent
    @Test
    public void gettersReadRemoteConfigSessionAndConsent() throws Exception {
        TestPrefs.reset();
        AppState.init(RuntimeEnvironment.getApplication());
        Event.Session session = new Event.Session();
        // The SDK's ad tracker parses the remote settings from JSON into AdConfig.Config, and
        // every setting is a string. The getters convert them, so "0.5" reads as 0.5f and "true"
        // as true.
        session.config = SdkInitializer.getAdTracker().fromJson(
                "{\"version\":\"1\",\"settings\":{\"rate\":\"0.5\",\"on\":\"true\",\"name\":\"x\"}}", AdConfig.Config.class);
        session.info = new Event.Info();
        session.info.appId = "app-1";
        // The login event carries the session as its data, which is how RemoteConfigCache receives
        // the config.
        Event login = new Event();
        login.data = session;
        try {
            RemoteConfigCache.getInstance().onConfigEvent(login);
            SessionManager.getInstance().setSession(session);
            ConsentManager.getInstance().deviceKey = "key-1";
            CoreManager manager = CoreManager.getInstance();
            assertEquals("x", manager.getConfigString("name", "d"));
            // A key missing from the settings falls back to the default passed in, here "d".
            assertEquals("d", manager.getConfigString("other", "d"));
            assertEquals(0.5f, manager.getConfigFloat("rate", 0f), 0f);
            assertTrue(manager.getConfigBoolean("on", false));
            assertFalse(manager.isConfigSet("other"));
            // The session id returned is the session's info.appId.
            assertEquals("app-1", manager.getSessionId());
            assertEquals("key-1", manager.getUserId());
            // The sample rate comes out as 100 even though the settings hold a rate of 0.5, so it
            // is not taken from that key.
            assertEquals(100f, manager.getSampleRate(), 0f);
        } finally {
            // The cached config is cleared by reflection on the singleton instance, so the next
            // test starts with no remote settings.
            setStatic(RemoteConfigCache.class, RemoteConfigCache.getInstance(), "config", null);
            SessionManager.getInstance().setSession(null);
            ConsentManager.getInstance().deviceKey = null;
        }
    }
}
