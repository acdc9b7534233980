/*
 * Loads two native ad entries from JSON, one with an image URL and one with a title, and shows
 * each through ads.sdk.AdManager.showBanner. For the image, the test takes the newest child of the
 * activity's content view, finds its NativeAdView and waits for the drawable; for the title, it
 * expects showBanner itself to throw.
 */
package app.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import ads.sdk.AdManager;
import app.sdk.AppContext;
import app.sdk.TestPrefs;

import com.unity3d.sdk.core.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewTest {

    // The icon's view, as ads.sdk.AdManager.showBanner has the icon controller make it: its image
    // comes through Glide. A title stops at its ellipsis mode, whose name is hidden
    // (TruncateAt.valueOf("") throws), so an icon with a title is never shown.
    @Test
    public void imageComesThroughGlideAndATitleStopsAtItsHiddenEllipsis() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppState.setContext(app);
        AppContext.init(app);
        TestPrefs.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each entry has an id, a type and either imageUrl or title; the keys "image" and "titled"
        // are the names showBanner is given below.
        AdManager.getInstance().loadBannerAd("{\"image\":{\"id\":\"n1\",\"type\":\"\","
                + "\"imageUrl\":\"android.resource://com.android.game/drawable/mfagmcrk8esh6b\"},"
                + "\"titled\":{\"id\":\"n2\",\"type\":\"\",\"title\":\"Sale\"}}");

        AdManager.getInstance().showBanner(activity, "image", 120, 80, 0, 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // showBanner adds its container as the content view's last child, which is where this line
        // looks.
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        // The image is the first child of the NativeAdView.
        ImageView image = (ImageView) ((NativeAdView) container.getChildAt(0)).getChildAt(0);
        // Glide loads asynchronously, so the loop idles the main looper and sleeps 50 ms, up to
        // 100 times (about five seconds), until the drawable arrives.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(image.getDrawable());

        // The exception comes from inside showBanner, so no titled view is left to check after it.
        assertThrows(IllegalArgumentException.class, () -> AdManager.getInstance().showBanner(activity, "titled", 120, 80, 0, 0));
    }
}
