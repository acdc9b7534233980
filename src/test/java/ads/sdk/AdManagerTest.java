package ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import ads.controller.AdConfigManager;
import ads6.BannerListener;
import app.config.ConsentManager;
import app.sdk.AppContext;
import app.sdk.MediationManager;
import app.sdk.TestPrefs;
import app.sysinfo.AppUtils;
import app.bridge.SdkBridge;
import config.ConfigManager;

import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.ads.mediation.misc.MediationMiscSdk;
import com.unity3d.sdk.core.ads.mediation.misc.ad.MiscVideoWaterfallCtrl;

import events.Event;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    static class Events implements BannerListener {
        final List<String> seen = new ArrayList<>();

        public void onAdLoaded(String p) { seen.add("loaded"); }
        public void onAdFailed(String p) { seen.add("failed"); }
        public void onAdShown(String p) { seen.add("shown"); }
        public void onAdClosed(String p) { seen.add("closed"); }
        public void onAdClicked(String p) { seen.add("clicked"); }
        public void onAdRewarded(String p) { seen.add("rewarded"); }
    }

    private Activity activity;
    private FrameLayout container;

    // The app's start: the Application starts the ad SDKs, the activity attaches the banner
    // container. The settings' ad unit ids have hidden names that all come out empty, so the one
    // extra setting is every unit's id; the units loaded at first are those of MediationManager's
    // setup.
    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Event upload asks for the connectivity service under a hidden name, which comes out empty.
        shadowOf(app).setSystemService("", app.getSystemService(ConnectivityManager.class));
        AppState.setContext(app);
        AppContext.init(app);
        TestPrefs.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppState.setActivity(activity);
        container = new FrameLayout(activity);
        // settings is private; reflection adds the one extra setting before the SDKs start.
        Field settings = ConfigManager.class.getDeclaredField("settings");
        settings.setAccessible(true);
        ((Properties) settings.get(ConfigManager.getInstance())).setProperty("extra.", "unit-c");
        AdManager.getInstance().initialize(app);
        MediationManager.initSdks(app, "reward-unit", "inter-unit", "banner-unit", "open-unit", null, null);
    }

    private void attach() {
        AdManager.getInstance().attachBanner(activity, container);
        // attachBanner posts its work; idling runs the load before any check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Started, the misc SDK has its ads; the consent result makes MediationManager load the
    // settings' units.
    @Test
    public void startStartsTheSdksAndConsentReachesMediation() {
        // The misc SDK has a rewarded ad as soon as it starts, before any banner attaches.
        assertTrue(MediationMiscSdk.hasRewardedVideoAd("level"));
        attach();
        Event.ConsentInfo info = new Event.ConsentInfo();
        info.enabled = true;

        ConsentManager.getInstance().applyConfigInfo(info, null);
        // The consent result is handled on the main looper; idling lets MediationManager load.
        shadowOf(Looper.getMainLooper()).idle();

        // Loaded under unit-c from the settings, not the reward-unit given to initSdks.
        assertTrue(ShadowLog.getLogsForTag("AppLovinSdk").stream().anyMatch(l -> l.msg.equals("loadAd REWARDED unit-c")));
    }

    // The banner loads for the attached container and its load reaches the game's banner listener;
    // shown at position 2 it sits at the container's top; released, it is gone.
    @Test
    public void bannerAttachesShowsAtAPositionAndIsRemoved() {
        Events banner = new Events();
        AdManager.getInstance().addBannerListener(banner);
        attach();
        // Only the load so far; nothing has been shown.
        assertEquals(1, banner.seen.size());
        assertEquals("loaded", banner.seen.get(0));

        // Position 2 puts the banner at the container's top.
        AdManager.getInstance().showBanner(2);
        assertEquals(1, container.getChildCount());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams()).gravity);

        AdManager.getInstance().destroyBanners();
        assertEquals(0, container.getChildCount());
    }

    // The waterfall's interstitial shows, and its showing sets the pacing time stamp.
    @Test
    public void interstitialShowsAndSetsThePacingTime() {
        attach();
        // The pacing stamp before the show, to see it move.
        long before = AdConfigManager.getInstance().getLastTimestamp();

        AdManager.getInstance().showInterstitialAd("level");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AdConfigManager.getInstance().getLastTimestamp() > before);
        assertTrue(ShadowLog.getLogsForTag("AppLovinSdk").stream().anyMatch(l -> l.msg.equals("showAd INTER inter-unit level")));
    }

    // A rewarded video plays; asked again before the next one has loaded, an interstitial stands
    // in for it.
    @Test
    public void rewardedVideoPlaysAndAnInterstitialStandsInWhenNoneIsReady() {
        attach();
        long before = AdConfigManager.getInstance().getLastTimestamp();

        AdManager.getInstance().showRewardedVideo("level");
        // Asked at once, before another rewarded video has loaded, so an interstitial shows
        // instead.
        AdManager.getInstance().showRewardedVideo("bonus");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("AppLovinSdk").stream().anyMatch(l -> l.msg.equals("showAd REWARDED reward-unit level")));
        assertTrue(ShadowLog.getLogsForTag("AppLovinSdk").stream().anyMatch(l -> l.msg.equals("showAd INTER inter-unit bonus")));
        // The interstitial shown in its place also moves the pacing stamp.
        assertTrue(AdConfigManager.getInstance().getLastTimestamp() > before);
    }

    // The rewarded waterfall as a config lists it (applyWaterfallConfig hands its list on, once:
    // see below). One hidden key gives each entry its name, ratio and loop limit, so "0" is off
    // and "2" may show twice a loop. The networks' names are hidden too, so each entry is a MAX
    // wrapper, and the last one made hears the shows: it counts each and keeps its total under
    // its name (the key's prefix is hidden). Passing over "0", which no cap holds, starts the
    // loop again at each show, so "2" is never held back.
    @Test
    public void rewardedWaterfallKeepsEachShowsCount() throws Exception {
        attach();
        // Two entries: loop limit 0, which is off, and 2.
        ads.controller.AdManager.getInstance().loadRewardedVideosJson(new JSONArray("[{\"\":\"0\"},{\"\":\"2\"}]"));

        // Three shows, more than the loop limit of 2, all pass because the loop starts again at
        // each.
        for (int i = 0; i < 3; i++) {
            AdManager.getInstance().showRewardedVideo("level");
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(3, ShadowLog.getLogsForTag("AppLovinSdk").stream().filter(l -> l.msg.equals("showAd REWARDED reward-unit level")).count());
        // All three shows are counted under the name "2".
        assertEquals(3, AppUtils.getInt(activity, "2", 0));
        // Entry "0" never shows, so nothing is kept under its name.
        assertEquals(0, AppUtils.getInt(activity, "0", 0));
    }

    // Each remote ad config is applied once: the waterfall (rewarded list, misc waterfall, the
    // in-house SDK's config), the interstitial priority, the icon configs and the priority
    // config, whose one list (its keys are hidden) is given as the banner, interstitial and
    // rewarded list, and lands each time in the banner list (the placement names are hidden),
    // logging the unit and its size.
    @Test
    public void remoteAdConfigsApplyOnce() {
        String config = "{\"\":[{\"\":\"max\"}]}";
        // Each config is applied twice; the second round must change nothing.
        for (int i = 0; i < 2; i++) {
            AdManager.getInstance().applyPriorityConfig("{\"\":[{\"\":\"top\"}]}");
            AdManager.getInstance().applyWaterfallConfig(config);
            AdManager.getInstance().applyInterstitialConfig(config);
            AdManager.getInstance().applyIconConfig(config);
            AdManager.getInstance().applyIconMediationConfig("[{\"\":\"max\"}]");
        }

        assertTrue(MiscVideoWaterfallCtrl.getInstance().isWaterfallMisc());
        assertTrue(SdkBridge.isEnabled("level"));
        // Only the first waterfall config logs.
        assertEquals(1, ShadowLog.getLogsForTag("MiscVideoWaterfallCtrl").size());
        assertEquals(1, count("interstitial priority"));
        assertEquals(1, count("icon config"));
        assertEquals(1, count("icon mediation config"));
        // The priority config's three lists each log once, so 3 rather than 6 over two rounds.
        assertEquals(3, ShadowLog.getLogsForTag("").stream().filter(l -> l.msg.equals("top-1-1")).count());
    }

    /**
     * Counts misc SDK log lines that start with the label and a space.
     */
    private long count(String prefix) {
        return ShadowLog.getLogsForTag("MediationMiscSdk").stream().filter(l -> l.msg.startsWith(prefix + " ")).count();
    }
}
