/*
 * Sends key events to BackKeyListener over a RewardLayout with a fresh WebView and a listener that
 * records closes, checking that only back closes the page.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;

import ads.listener.InteractVideoListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardLayoutTest {

    // On the reward page a volume key is no close; back, with no page to go back to, closes it.
    @Test
    public void onlyBackClosesTheRewardPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        RewardLayout layout = new RewardLayout(activity);
        // A new WebView has no history, so back has no page to return to and closes the layout
        // instead.
        layout.mWebView = new WebView(activity);
        // Only onRewardedAdClosed records anything; no show or reward is expected here.
        layout.rewardListener = new InteractVideoListener() {
            public void onAdShown() { }
            public void onAdRewarded() { }
            public void onRewardedAdClosed() { seen.add("closed"); }
        };
        BackKeyListener keys = new BackKeyListener(layout);

        // Volume up on ACTION_DOWN must leave seen empty.
        keys.onKey(layout.mWebView, KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(List.of(), seen);
        keys.onKey(layout.mWebView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of("closed"), seen);
    }
}
