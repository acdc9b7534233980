/*
 * Checks that RevenueTracker logs ad revenue and paid purchases to Facebook's AppEventsLogger,
 * read back from its log tag. Setup puts the Facebook app id into the app's meta-data before
 * AppState.init, so the logger exists when the tests report.
 */
package analytics.revenue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.unity3d.sdk.core.AppState;

import app.sdk.TestPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RevenueTrackerTest {

    @Before
    public void startWithFacebook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Facebook app id is read from meta-data under a hidden name, which comes out empty.
        Bundle meta = new Bundle();
        meta.putString("", "fb-app-id");
        // Writes into the package manager's stored package info, so the meta-data is in place when
        // the app reads its ApplicationInfo.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        TestPrefs.reset();
        AppState.init(app);
    }

    private List<ShadowLog.LogItem> facebookEvents() {
        return ShadowLog.getLogsForTag("AppEventsLogger");
    }

    @Test
    public void adRevenueIsLoggedToFacebookScaled() {
        // The revenue 0.2 is read from the empty key of this JSON.
        RevenueTracker.getInstance().reportRevenue("{\"\":0.2}");

        assertEquals(1, facebookEvents().size());
        // The expected text is built the way the value is scaled: a float product of 0.2f and
        // 7.85f widened to double, so its string carries float rounding, set between spaces.
        assertTrue(facebookEvents().get(0).msg.startsWith(" " + (double) (0.2f * 7.85f) + " "));
    }

    @Test
    public void revenueOfZeroIsNotLogged() {
        RevenueTracker.getInstance().reportRevenue("{\"\":0}");

        // A zero revenue logs nothing, so the list stays empty.
        assertEquals(0, facebookEvents().size());
    }

    @Test
    public void paidPurchaseIsLoggedToFacebookAsPaid() {
        RevenueTracker.getInstance().logPaidEvent(4.99, "USD", "[]");

        assertEquals(1, facebookEvents().size());
        // A paid purchase is not scaled: 4.99 appears as given.
        assertTrue(facebookEvents().get(0).msg.startsWith(" 4.99 "));
    }
}
