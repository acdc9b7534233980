package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.sdk.AppContext;

// The session code reads System.currentTimeMillis(): instrumented, it follows the looper's clock.
@Config(instrumentedPackages = "app.session")
@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {

    static class Recorder implements SessionListener {
        final List<String> seen = new ArrayList<>();
        final List<String> sessions = new ArrayList<>();

        public void onActivityPaused(Activity activity) { }
        public void onActivityResumed(Activity activity) { }
        public void onPauseHandled() { }
        public void onIntervalRecorded(String id, long base, long last, long interval) { seen.add("interval"); }
        public void onPauseRecorded(String id, long base, long duration) { seen.add("pause"); sessions.add(id); }
        public void onSessionStart() { seen.add("start"); }
        public void onSessionStop() { seen.add("stop"); }
        public void onTimerRecorded(String id, long base, String title, long start, long taken) { seen.add("timer " + taken); sessions.add(id); }
    }

    @Test
    public void sessionStartActivityTimeHeartbeatBackgroundAndNewSession() throws Exception {
        app.sdk.TestPrefs.reset();
        Field initialized = SessionTracker.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        SessionTracker.started = false;
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        Recorder rec = new Recorder();
        SessionTracker tracker = new SessionTracker();
        tracker.initialize(app, rec);
        tracker.start(app);
        assertEquals("start", rec.seen.get(0));

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(rec.seen.contains("interval"));
        controller.pause().stop();
        assertTrue(rec.seen.toString(), rec.seen.get(2).startsWith("timer 300"));
        assertTrue(rec.seen.contains("pause"));

        // Back after more than 30 s away: a new session with a new id.
        String firstSession = rec.sessions.get(rec.sessions.size() - 1);
        ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        rec.seen.clear();
        controller.start().resume();
        assertEquals("start", rec.seen.get(0));
        controller.pause().stop();
        assertNotEquals(firstSession, rec.sessions.get(rec.sessions.size() - 1));
    }
}
