/*
 * Drives AdDispatcher's static calls against a running game activity and checks their effects in
 * Robolectric's captured logs: the misc SDK's tag for the four icon calls and the AppLovin tag for
 * the rewarded and interstitial shows. Setup runs first, in order: prefs reset, app context set,
 * the ad manager and the mediation SDKs initialised with named units, then the activity built.
 */
package ads.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;

import app.sdk.MediationManager;

import com.java.game.AppActivitySDY;
import com.unity3d.sdk.core.AppState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdDispatcherTest {

    /**
     * Collects the messages logged under one tag, in logging order, so assertions can match whole
     * lines.
     */
    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    // Each call posts its task, which reaches AdManager and the ad networks for the given activity:
    // the icons of the misc SDK, the rewarded video and the paced interstitial on the MAX stand-in.
    // A rewarded video asked for when none is ready (the controller's units have hidden names) is
    // not shown.
    @Test
    public void callsReachTheirTasksAndTheAdNetworks() throws Exception {
        app.sdk.TestPrefs.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setSystemService("", app.getSystemService(ConnectivityManager.class));
        AppState.setContext(app);
        ads.sdk.AdManager.getInstance().initialize(app);
        // The unit names given here reappear in the AppLovin log lines asserted at the end.
        MediationManager.initSdks(app, "reward-unit", "inter-unit", "banner-unit", "open-unit", null, null);
        Activity activity = Robolectric.buildActivity(AppActivitySDY.class).setup().get();
        // Lets the tasks posted during initialisation and activity setup finish before the
        // dispatcher calls.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        AdDispatcher.showOkSpinIcon(activity, "spin", 1, 2, 3, 4);
        AdDispatcher.showAdFlyIcon(activity, "fly", 1, 2, 3, 4, true);
        AdDispatcher.showFlatAdsIcon(activity, "flat", 1, 2, 3, 4);
        AdDispatcher.showMediationIcon(activity, "mediation", 1, 2, 3, 4);
        AdDispatcher.showRewardAd(activity, "level");
        AdDispatcher.showPacedInterstitial(activity, "bonus");
        assertFalse(AdDispatcher.showRewardedVideo(activity, "level"));
        // The calls only post their tasks; idling runs them, so their log lines exist below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        List<String> misc = logs("MediationMiscSdk");
        // Icon lines carry the placement and the four numbers joined by commas; the whole list is
        // the failure message.
        assertTrue(misc.toString(), misc.contains("okSpin icon spin 1,2,3,4"));
        assertTrue(misc.contains("adFly icon fly 1,2,3,4 true"));
        assertTrue(misc.contains("flatAds icon flat 1,2,3,4"));
        assertTrue(misc.contains("mediation icon mediation 1,2,3,4"));
        List<String> max = logs("AppLovinSdk");
        // Show lines name the ad format, the unit passed to initSdks and the placement passed in.
        assertTrue(max.toString(), max.contains("showAd REWARDED reward-unit level"));
        assertTrue(max.contains("showAd INTER inter-unit bonus"));
    }
}
