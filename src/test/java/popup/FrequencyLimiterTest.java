package popup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import app.sdk.AppContext;
import app.sdk.TestPrefs;

import com.unity3d.sdk.core.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrequencyLimiterTest {

    // The icon unit's config limits its icon, as ads.sdk.AdManager.showBanner shows it: a unit
    // allowed one show stays where it was first shown, and a unit allowed one show a second is
    // held back within that second and moves when it has passed.
    @Test
    public void iconShowsStopAtTheUnitsCountAndWaitOutItsInterval() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppState.setContext(app);
        AppContext.init(app);
        TestPrefs.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads.sdk.AdManager manager = ads.sdk.AdManager.getInstance();
        // f1 is allowed one show in all, and f2 one show a second.
        manager.loadBannerAd("{\"once\":{\"id\":\"f1\",\"type\":\"\",\"maxCount\":1},"
                + "\"timed\":{\"id\":\"f2\",\"type\":\"\",\"limitSeconds\":1}}");

        manager.showBanner(activity, "once", 120, 80, 10, 0);
        // The second show of "once" is refused, so its icon stays at x 10.
        manager.showBanner(activity, "once", 120, 80, 30, 0);
        manager.showBanner(activity, "timed", 120, 80, 10, 0);
        // Within the same second the "timed" show is held back too.
        manager.showBanner(activity, "timed", 120, 80, 30, 0);
        assertEquals(10f, AdManager.getInstance().icons.get("f1").iconView.getX(), 0);
        assertEquals(10f, AdManager.getInstance().icons.get("f2").iconView.getX(), 0);

        // 1100 ms leaves a margin past the one-second limit.
        Thread.sleep(1100);
        manager.showBanner(activity, "once", 120, 80, 50, 0);
        manager.showBanner(activity, "timed", 120, 80, 50, 0);
        // The count limit does not wear off with time; the interval does, so f2 moves to 50.
        assertEquals(10f, AdManager.getInstance().icons.get("f1").iconView.getX(), 0);
        assertEquals(50f, AdManager.getInstance().icons.get("f2").iconView.getX(), 0);
    }
}
