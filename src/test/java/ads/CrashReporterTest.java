/*
 * Checks that CrashReporter passes errors to Crashlytics, recording one reported twice in a row
 * only once, records throwables as well, and sets the user id.
 */
package ads;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @Test
    public void errorsRecordedOnceEachInARow() throws Exception {
        app.sdk.TestPrefs.reset();
        Application app = RuntimeEnvironment.getApplication();
        CrashReporter.init(app, "channel");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Clears what earlier tests left on the shared instance, so the count below starts from
        // zero.
        crashlytics.recorded.clear();
        CrashReporter.reportError("a");
        CrashReporter.reportError("a");
        CrashReporter.reportError("b");
        CrashReporter.recordThrowable(app, new IllegalStateException("x"));
        // The repeated "a" is recorded once, so "a", "b" and the throwable make three.
        assertEquals(3, crashlytics.recorded.size());
        assertEquals("a", crashlytics.recorded.get(0).getMessage());
        assertEquals("b", crashlytics.recorded.get(1).getMessage());
        CrashReporter.setUserId("u1");
        assertEquals("u1", crashlytics.userId);
    }
}
