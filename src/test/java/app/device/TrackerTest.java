/*
 * Checks when Tracker hands its queued events to the report manager. Nine value events cause no
 * flush, and the count event that follows as the tenth call causes one. An event sent with its
 * flush flag true causes another, and a minute of idle main-looper time causes a third.
 */
package app.device;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;


import app.sdk.AppContext;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    static class CountingManager extends ReportManager {
        int flushes;

        @Override
        public void flush() {
            flushes++;
            // Calling super keeps the real flush running, so the counter only observes the upload
            // path and does not replace it.
            super.flush();
        }
    }

    // A counting manager takes the place of the ReportManager that Tracker.init sets up, to see
    // the flushes.
    @Test
    public void trackCallsQueueAndFlushByCountFlagAndTime() throws Exception {
        // Clears preferences cached from an earlier test's Application before AppContext.init
        // hands in this test's one.
        app.sdk.TestPrefs.reset();
        Application app = RuntimeEnvironment.getApplication();
        // The flush asks for the connectivity service under a hidden name, which comes out empty.
        shadowOf(app).setSystemService("", app.getSystemService(ConnectivityManager.class));
        AppContext.init(app);
        CountingManager manager = new CountingManager();
        // Set straight after init, so the counting manager receives every track call that follows.
        Tracker.delegate = manager;
        for (int i = 0; i < 9; i++) {
            Tracker.trackValue("label", "v" + i);
        }
        assertEquals(0, manager.flushes);
        Tracker.trackCount("count", 3);
        assertEquals(1, manager.flushes);
        Tracker.trackEvent("json", new JSONObject(), true);
        assertEquals(2, manager.flushes);
        // Advancing the main looper by 60 seconds runs the delayed work queued on it, which brings
        // the third flush.
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(3, manager.flushes);
        // Cleared so the static delegate does not carry into other tests.
        Tracker.delegate = null;
    }
}
