package ads.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import ads.RewardedVideoAdBase;
import ads.VideoAdCallback;
import ads7.AdSdk;
import app.sdk.AppContext;
import app.sdk.TestPrefs;

import com.unity3d.sdk.core.AppState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoAdTest {

    static class Events implements VideoAdCallback {
        final List<String> seen = new ArrayList<>();

        public void onAdShown(RewardedVideoAdBase ad) { seen.add("shown"); }
        public void onAdRewarded(RewardedVideoAdBase ad) { seen.add("rewarded"); }
        public void onAdClosed(RewardedVideoAdBase ad) { seen.add("closed"); }
        public void onAdClicked(RewardedVideoAdBase ad) { seen.add("clicked"); }
    }

    // The interactive ad (check-view layout) is shown in its dialog, and rewarded once its check
    // time has passed; each show is counted against its impression cap, which persists. Preparing
    // the dialog stops at the top bar's hidden label colour, after the check view is in place, so
    // the web page, the bottom bar and the close/exit buttons are never built.
    @Test
    public void interactiveAdRewardsAfterTheCheckTimeAndCountsAgainstItsCap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppState.setContext(app);
        AppContext.init(app);
        TestPrefs.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppState.setActivity(activity);
        Events events = new Events();
        RewardedVideoAd ad = new RewardedVideoAd(app, "interactive");
        ad.setVideoListener(events);
        ad.setCheckTime(3);
        ad.setMaxImpressions(1);
        // Preparing the dialog throws part way through; the ad is still shown below.
        assertThrows(StringIndexOutOfBoundsException.class, () -> ad.setSdk(AdSdk.instance));
        assertTrue(ad.canShow());

        ad.showVideo(activity, "level");
        assertTrue(ad.dialog.isShowing());
        assertEquals(List.of("shown"), events.seen);
        // Two seconds are short of the 3 s check time: no reward yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("shown"), events.seen);
        // The third second reaches the check time and the reward follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("shown", "rewarded"), events.seen);

        // One show meets the impression cap of 1.
        assertFalse(ad.canShow());
        RewardedVideoAd next = new RewardedVideoAd(app, "interactive");
        next.setMaxImpressions(1);
        // A new ad of the same name reads the kept count.
        assertTrue(next.isImpressionLimitReached());
    }
}
