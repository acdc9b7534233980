package analytics.revenue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.unity3d.sdk.core.AppState;

import analytics.PrefsUtils;
import app.sdk.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RevenueTrackerTest {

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
    public void startWithFacebook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Facebook app id is read from meta-data under a hidden name, which comes out empty.
        Bundle meta = new Bundle();
        meta.putString("", "fb-app-id");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        usePrefsOf(app);
        // Hidden pref keys all come out empty, so the first-run flag and the day stamp share one key:
        // the flag is read once first, so that AppState.init does not read the stamp as a flag.
        AppState.setContext(app);
        AppState.checkFirstRun();
        app.getSharedPreferences(app.getPackageName(), 0).edit().clear().commit();
        AppState.init(app);
    }

    private List<ShadowLog.LogItem> facebookEvents() {
        return ShadowLog.getLogsForTag("AppEventsLogger");
    }

    @Test
    public void adRevenueIsLoggedToFacebookScaled() {
        RevenueTracker.getInstance().reportRevenue("{\"\":0.2}");

        assertEquals(1, facebookEvents().size());
        assertTrue(facebookEvents().get(0).msg.startsWith(" " + (double) (0.2f * 7.85f) + " "));
    }

    @Test
    public void revenueOfZeroIsNotLogged() {
        RevenueTracker.getInstance().reportRevenue("{\"\":0}");

        assertEquals(0, facebookEvents().size());
    }

    @Test
    public void paidPurchaseIsLoggedToFacebookAsPaid() {
        RevenueTracker.getInstance().logPaidEvent(4.99, "USD", "[]");

        assertEquals(1, facebookEvents().size());
        assertTrue(facebookEvents().get(0).msg.startsWith(" 4.99 "));
    }
}
