/*
 * Follows one activity through a full session cycle while the session code runs on the looper
 * clock. Tracker.init runs for real, then a Recorder replaces the upload delegate and keeps every
 * event's JSON. The test checks the session start, a heartbeat after 30 s, and the activity time
 * and pause duration on stop. After 31 s in the background it expects a fresh session_start, and
 * the next activity time must carry a different session id. SessionTracker's and Tracker's static
 * flags are reset first, so the run does not depend on earlier tests.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.device.ReportListener;
import app.device.Tracker;
import app.sdk.TestPrefs;
import model.Event;

// The session code reads System.currentTimeMillis(): instrumented, it follows the looper's clock.
@Config(instrumentedPackages = "app.session")
@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {

    // Takes the place of the tracker's upload manager and keeps the events it is handed.
    static class Recorder implements ReportListener {
        final List<JSONObject> events = new ArrayList<>();

        /**
         * Only the event's JSON is kept; the other listener calls do nothing, so no flush or pause
         * reaches an upload.
         */
        public void addEvent(String eventName, Event event, boolean flush) { events.add(event.toJson()); }
        public void resetAndFlush() { }
        public void requestFlush() { }
        public void scheduleFlush() { }
        public void onPause() { }
        public void onResume() { }
        public void setEnabled(boolean enabled) { }

        /**
         * Searches from the newest event back, so the latest event of that name wins; returns its
         * params, or null when no event of that name was recorded.
         */
        JSONObject last(String name) {
            for (int i = events.size() - 1; i >= 0; i--) {
                if (name.equals(events.get(i).optString("name"))) {
                    return events.get(i).optJSONObject("params");
                }
            }
            return null;
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void sessionStartActivityTimeHeartbeatBackgroundAndNewSession() throws Exception {
        TestPrefs.reset();
        // initialized is set by reflection and started directly, so both flags are cleared before
        // Tracker.init runs.
        setStatic(SessionTracker.class, "initialized", false);
        SessionTracker.started = false;
        setStatic(Tracker.class, "delegate", null);
        Application app = RuntimeEnvironment.getApplication();
        // The upload worker asks for the connectivity service under its hidden (empty) name.
        shadowOf(app).setSystemService("", app.getSystemService(ConnectivityManager.class));
        Tracker.init(app, "key");
        Recorder rec = new Recorder();
        // Put in only after init, so nothing init does can replace the recorder.
        setStatic(Tracker.class, "delegate", rec);

        // This call must emit session_start as the very first recorded event.
        Tracker.checkPendingSessionData(app);
        assertEquals("session_start", rec.events.get(0).optString("name"));
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // 30 s of looper time lets a heartbeat fire and makes the activity at least 30 s old when
        // it stops.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(rec.last("session_heartbeat") != null);
        controller.pause().stop();
        JSONObject activityTime = rec.last("activity_time");
        // time is in milliseconds, so 30 s of idle gives at least 30000.
        assertTrue(activityTime.getLong("time") >= 30000);
        assertTrue(rec.last("session_pause").getLong("duration") >= 30000);
        // Kept to compare with the session id recorded after the return to the foreground.
        String firstSession = activityTime.getString("session");

        // Back after more than 30 s away: a new session with a new id.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        // Cleared so index 0 below can only be an event that the return to the foreground emitted.
        rec.events.clear();
        controller.start().resume();
        assertEquals("session_start", rec.events.get(0).optString("name"));
        controller.pause().stop();
        // A new id in the second activity time shows that a new session began rather than the
        // first one resuming.
        assertNotEquals(firstSession, rec.last("activity_time").getString("session"));
    }
}
