package ads4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.sdk.MediationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdManagerTest {

    /**
     * Records each callback as "kind:id" in arrival order, so the whole sequence is compared in
     * one assertion.
     */
    static class Events implements AdEventListener {
        final List<String> seen = new ArrayList<>();

        public void onAdLoadFailed(String id) { seen.add("failed:" + id); }
        public void onAdDisplayed(String id) { seen.add("shown:" + id); }
        public void onAdClicked(String id) { seen.add("clicked:" + id); }
        public void onAdClosed(String id) { seen.add("closed:" + id); }
        public void onAdLoaded(String id) { seen.add("loaded:" + id); }
        public void onAdRewarded(String id) { seen.add("rewarded:" + id); }
    }

    // The unit id comes from MediationManager's setup; the ad loads, shows with its placement,
    // rewards, closes, and the next one is loaded.
    @Test
    public void rewardedAdLoadsShowsRewardsAndLoadsAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // Event upload asks for the connectivity service under a hidden name, which comes out empty.
        shadowOf(app).setSystemService("", app.getSystemService(ConnectivityManager.class));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediationManager.initSdks(app, "reward-unit", "inter-unit", "banner-unit", "open-unit", null, null);
        // A rewarded ad another test showed leaves its placement behind.
        RewardedAdManager.placement = "";
        Events events = new Events();
        RewardedAdManager manager = RewardedAdManager.getInstance().setAdListener(events).init(activity);
        // Runs the posted main-thread work so the first load has finished before readiness is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.hasRewardedVideo("level-end"));

        manager.showRewardedAd(activity, "level-end");
        // Show, reward, close and the reload are delivered through the main looper; idling runs
        // them all.
        shadowOf(Looper.getMainLooper()).idle();

        // The first load happens before any placement is set, so its id is empty ("loaded:"); the
        // reload after the show carries "level-end".
        assertEquals(Arrays.asList("loaded:", "shown:level-end", "rewarded:level-end", "closed:level-end", "loaded:level-end"), events.seen);
        assertTrue(manager.hasRewardedVideo("level-end"));
    }
}
