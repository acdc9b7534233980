package adapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.sdk.TestPrefs;
import app.sysinfo.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdObjectTest {

    // The caps of the banner, interstitial and rewarded wrappers, as AdController's show loops
    // read them: a loop cap of shows and a time cap counted from the first show, both cleared
    // when the loop starts again (refresh); and, for the network whose name is hidden (so the one
    // named ""), a cap of all its shows, which are kept (under "": the key's prefix and the ad
    // type are hidden too).
    @Test
    public void loopTimeAndShowCapsHoldAWrapperBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestPrefs.reset();
        AdObject ad = new AdObject(app, "max") { };
        ad.setLoopCount(2);
        ad.setTimeLimit(60);

        ad.markShown();
        // A single show under a loop cap of 2 already asks for a refresh.
        assertTrue(ad.needsRefresh());
        assertFalse(ad.isLimited());
        // Backdates the first show by 61 s, past the 60 s time cap.
        ad.firstShowTime -= 61_000;
        assertTrue(ad.isLimited());
        ad.refresh();
        // Two shows after the refresh reach the loop cap of 2.
        ad.markShown();
        ad.markShown();
        assertTrue(ad.isLimited());
        ad.refresh();
        assertFalse(ad.isLimited());

        AdObject hidden = new AdObject(app, "") { };
        hidden.setMaxShowCount(1);
        hidden.markShown();
        // refresh clears only the loop caps; the kept total of 1 still meets the show cap of 1.
        hidden.refresh();
        assertTrue(hidden.isLimited());
        assertEquals(1, AppUtils.getInt(app, "", 0));
    }
}
