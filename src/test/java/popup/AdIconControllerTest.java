package popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import adstatus.StatusCallback;
import app.sdk.AppContext;
import app.sdk.TestPrefs;
import app.sysinfo.AppUtils;

import com.unity3d.sdk.core.AppState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdIconControllerTest {

    /**
     * Records every callback in order with its placement or unit, so one list checks the whole
     * sequence.
     */
    static class Status implements StatusCallback {
        final List<String> seen = new ArrayList<>();

        public void onLoaded(String p) { seen.add("loaded:" + p); }
        public void onLoadFailed(String p) { seen.add("failed:" + p); }
        public void onShown(String p) { seen.add("shown:" + p); }
        public void onDismissed(String p) { seen.add("dismissed:" + p); }
    }

    // The remote config names the icon units; the script shows a placement's icon at a place, the
    // show is counted (persisted per unit) and reported, and a click opens the unit's url (the
    // click types are hidden and all equal, so the first, "open url", is taken). A placement with
    // no unit fails. The H5 pop-up's view stops at its hidden header colour.
    @Test
    public void iconShowsCountsAndOpensItsUrlOnClick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppState.setContext(app);
        AppContext.init(app);
        TestPrefs.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Status status = new Status();
        ads.sdk.AdManager manager = ads.sdk.AdManager.getInstance();
        manager.setListener(status);
        // Only placement home has a unit; shop has none.
        manager.loadBannerAd("{\"home\":{\"id\":\"u1\",\"type\":\"\",\"url\":\"https://example.test/promo\","
                + "\"imageUrl\":\"android.resource://com.android.game/drawable/mfagmcrk8esh6b\"}}");

        // The fifth argument, 10, becomes the icon's x.
        manager.showBanner(activity, "home", 120, 80, 10, 20);
        manager.showBanner(activity, "shop", 120, 80, 10, 20);

        AdIconController icon = AdManager.getInstance().icons.get("u1");
        assertEquals(10f, icon.iconView.getX(), 0);
        assertEquals(View.VISIBLE, icon.iconView.getVisibility());
        // The show count is stored under the unit id; one show gives 1.
        assertEquals(1, AppUtils.getInt(activity, "u1", 0));
        // The load and the failure are reported by placement, and the show by unit id.
        assertEquals(List.of("loaded:home", "shown:u1", "failed:shop"), status.seen);

        icon.iconView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.test/promo", opened.getDataString());

        assertThrows(StringIndexOutOfBoundsException.class, () -> new PopupAd(activity, icon.unit));
        // The constructor threw, so no pop-up was registered.
        assertTrue(AdManager.getInstance().getPopupAds().isEmpty());
    }
}
