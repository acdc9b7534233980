package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import app.sdk.TestPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrequencyLimitedBaseTest {

    private static RewardedVideoAdBase entry(Context context, String name) {
        return new RewardedVideoAdBase(context, name) {
            // Always ready, so only the caps decide canShow.
            public boolean isVideoReady() { return true; }
            public void showVideo(Activity activity, String slot) { }
        };
    }

    // A waterfall entry's caps, as ads.controller.AdManager's show loop reads them: near its loop
    // limit (the config's) it asks for the loop to start again after this show; at the limit it is
    // held back until the loop starts again. Its total is kept under its name (the key's prefix is
    // hidden), so an entry of that name made later goes on from it, and a count cap holds it back.
    @Test
    public void loopAndCountCapsHoldAnEntryBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestPrefs.reset();
        RewardedVideoAdBase entry = entry(app, "w");
        entry.setLoopCount(2);

        entry.markShown();
        // One show under a loop limit of 2 already reaches the limit, yet one more show is
        // allowed.
        assertTrue(entry.reachedLoopLimit());
        assertTrue(entry.canShow());
        entry.markShown();
        // The second show holds it back until the loop starts again.
        assertFalse(entry.canShow());
        entry.resetLoopCount();
        assertTrue(entry.canShow());

        // The same name reads the kept total of 2, which meets the count cap of 2.
        RewardedVideoAdBase later = entry(app, "w");
        later.setMaxCount(2);
        assertFalse(later.canShow());
    }
}
