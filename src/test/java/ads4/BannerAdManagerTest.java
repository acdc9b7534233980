/*
 * Runs the shared banner manager through show, show again, destroy and a show in a new activity.
 * Popups are read from the Robolectric application shadow, and banner loads are counted from the
 * AppLovinSdk log. The manager is a singleton that keeps its state between calls, so the order of
 * show, destroy, finish and show matters.
 */
package ads4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {

    /**
     * The unit id set here is the one the loads() filter matches; getInstance returns the one
     * shared manager, so the id holds for every call in this test.
     */
    private final BannerAdManager manager = BannerAdManager.getInstance().setUnitId("banner-unit");

    private long loads() {
        return ShadowLog.getLogsForTag("AppLovinSdk").stream().filter(l -> l.msg.equals("loadAd BANNER banner-unit")).count();
    }

    // Shown twice, the banner stays in its popup; destroy dismisses the popup and loads a new
    // banner; shown next with another activity, the first one having finished, the banner gets a
    // new popup there.
    @Test
    public void destroyDismissesAndReloadsAndTheNextShowUsesTheNewActivity() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        manager.initialize(first, null);
        manager.show(first, 1);
        // This popup is taken after the first show; the checks after the second show look at this
        // same window.
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        manager.show(first, 1);
        assertTrue(shown.isShowing());
        assertNotNull(shown.getContentView().getParent());
        // Loads are counted from this point, so the destroy below must add exactly one: with 1
        // logged so far, 2 is expected after it.
        long before = loads();

        manager.destroy();
        assertFalse(shown.isShowing());
        assertEquals(before + 1, loads());

        // The first activity is finished before the next show, so the popup has to be built in the
        // new activity.
        first.finish();
        manager.show(Robolectric.buildActivity(Activity.class).setup().get(), 1);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Destroyed at the end so the shared manager leaves no popup showing.
        manager.destroy();
    }
}
