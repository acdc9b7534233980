package com.unity3d.sdk.scar.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import ads.bridge.AdEventListener;
import ads.bridge.AdRouter;
import ads.bridge.AdsManager;
import app.config.ConsentManager;
import app.config.RemoteConfigCache;
import app.config.SessionManager;
import app.device.RecordingReports;
import app.sdk.MediationManager;
import app.sdk.TestPrefs;
import app.pomelo.PomeloManager;
import gameserver.GameServer;
import gameserver.TestGame;
import cocos.js.Cocos2dxEventBridge;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.java.game.AppActivitySDY;
import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkInitializer;
import events.Event;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ScarBridgeTest {
    private Application app;
    private AppActivitySDY activity;

    // The Application's part of the start (ad SDKs with the units MediationManager's setup gives,
    // as the ads' own tests do, and AdsManager's lifecycle callbacks, as init.SdkInitializer
    // registers them), then the game's activity; the script has not started yet. AdsManager covers
    // only the first activity of the process, so that mark is cleared for each test's activity.
    @Before
    public void start() throws Exception {
        // Preferences are reset first so nothing an earlier test stored leaks into this start.
        TestPrefs.reset();
        app = RuntimeEnvironment.getApplication();
        // Event upload asks for the connectivity service under a hidden name, which comes out empty.
        shadowOf(app).setSystemService("", app.getSystemService(ConnectivityManager.class));
        AppState.setContext(app);
        ads.sdk.AdManager.getInstance().initialize(app);
        // These unit names show up in the AppLovinSdk log lines the tests check, for example
        // reward-unit in the rewarded show.
        MediationManager.initSdks(app, "reward-unit", "inter-unit", "banner-unit", "open-unit", null, null);
        app.registerActivityLifecycleCallbacks(AdsManager.getInstance());
        // Starts false so the first test can see motivateEngine turn it on.
        AdsManager.getInstance().debugEnabled = false;
        // viewAttached is private, so reflection clears it; otherwise only the first test's
        // activity would get the cover.
        Field attached = AdsManager.class.getDeclaredField("viewAttached");
        attached.setAccessible(true);
        attached.setBoolean(AdsManager.getInstance(), false);
        activity = Robolectric.buildActivity(AppActivitySDY.class).setup().get();
        // Runs what the activity's start posted before the test body begins.
        idle();
    }

    private static void idle() {
        // Advances the main looper one second and runs every task due by then, delayed ones
        // included.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Message text of each log line with this tag, in the order logged.
     */
    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    /**
     * Each script handed to the engine is logged under this tag, so the list size is the number of
     * scripts run.
     */
    private static List<String> scripts() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    // The game's event bridge, with each event the app hands it recorded on the way
    private List<String> recordEvents() {
        final List<String> calls = new ArrayList<>();
        final AdEventListener game = new Cocos2dxEventBridge();
        // Records each call as its method name plus first argument, such as "onBannerAdLoadFailed
        // e", then forwards it so the game still gets it. Every listener call must carry at least
        // one argument, because args[0] is read.
        AdRouter.getInstance().setApi((AdEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdEventListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + " " + args[0]);
                    return method.invoke(game, args);
                }));
        return calls;
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    // The script starts the SDK with its keys: the game id is kept, the cover over the game goes,
    // and the state the app holds (consent, then the start event) is handed to the script on the
    // engine's thread, each script led by the game id.
    @Test
    public void startHandsTheScriptTheAppsStateAndTakesTheCoverAway() {
        // Counted before the start so the removed cover shows as exactly one child fewer.
        int views = content().getChildCount();
        ScarBridge.motivateEngine("key", "channel", "msg", "player9");
        assertTrue(AdsManager.getInstance().debugEnabled);
        assertEquals("player9", AdsManager.getInstance().getGameId());
        // Nothing reaches the script at once; the scripts are posted and only run on the next
        // idle.
        assertTrue(scripts().isEmpty());

        idle();
        assertEquals(views - 1, content().getChildCount());
        // At least two scripts, consent and the start event; more may follow.
        assertTrue(scripts().size() >= 2);
        for (String script : scripts()) {
            assertTrue(script, script.startsWith("player9"));
        }
    }

    // Ready asks the ad controller, whose units have hidden names (none is configured, so it
    // answers false); shown, the rewarded video plays on the MAX stand-in, and the unit events of
    // its show, reward and close reach the script through the listener ViewHandler registered.
    @Test
    public void rewardedVideoPlaysAndItsUnitEventsReachTheScript() {
        ScarBridge.motivateEngine("key", "channel", "msg", "p");
        idle();
        List<String> events = recordEvents();
        int scripts = scripts().size();
        // Checked before the show: with no unit configured, ready is false, yet the show below
        // still plays.
        assertFalse(ScarBridge.hsSpoiledVideoAd("level"));

        ScarBridge.shSpoilVideoAd("level");
        idle();

        assertTrue(logs("AppLovinSdk").contains("showAd REWARDED reward-unit level"));
        // Show, reward and close give three events, and each also runs one script, so the script
        // count grows by 3.
        assertEquals(3, events.size());
        assertEquals("onRewardedVideoAdEnded {\"\":\"\"}", events.get(2));
        assertEquals(scripts + 3, scripts().size());
    }

    // The interstitial shows on the MAX stand-in; the banner takes its position and is released;
    // each icon call reaches its network in the misc SDK, a loaded OkSpin icon is ready and its
    // impression reaches the game, as does the pop-up banner's failed load.
    @Test
    public void interstitialBannerAndIconAdsShowAndHide() {
        List<String> events = recordEvents();
        assertFalse(ScarBridge.hsInsertScreenAd("level"));
        ScarBridge.shInsertScreenAd("level");
        idle();
        assertTrue(logs("AppLovinSdk").contains("showAd INTER inter-unit level"));

        int views = content().getChildCount();
        // The banner adds one view to the content; dmStreamAd below must take it away again.
        ScarBridge.shStreamerAd(2);
        idle();
        assertEquals(views + 1, content().getChildCount());
        ScarBridge.dmStreamAd();
        idle();
        assertEquals(views, content().getChildCount());

        // An icon is not ready before it is loaded; after spinLoIconAd and an idle it is.
        assertFalse(ScarBridge.spinRdIconAd("b"));
        ScarBridge.spinLoIconAd("b");
        idle();
        assertTrue(ScarBridge.spinRdIconAd("b"));
        // Each icon call goes to a different network and is logged with its id and the four
        // numbers joined by commas.
        ScarBridge.flyShIconAd("a", 1, 2, 3, 4, true);
        ScarBridge.spinShIconAd("b", 1, 2, 3, 4);
        ScarBridge.mtShIconAd("c", 1, 2, 3, 4);
        ScarBridge.flatShIconAd("d", 1, 2, 3, 4);
        idle();
        List<String> misc = logs("MediationMiscSdk");
        assertTrue(misc.toString(), misc.contains("adFly icon a 1,2,3,4 true"));
        assertTrue(misc.contains("okSpin icon b 1,2,3,4"));
        assertTrue(misc.contains("mediation icon c 1,2,3,4"));
        assertTrue(misc.contains("flatAds icon d 1,2,3,4"));
        // The OkSpin impression reaches the game as onRewardedVideoAdStarted, not as an
        // icon-specific event.
        assertTrue(events.toString(), events.contains("onRewardedVideoAdStarted b"));
        ScarBridge.nbShIconAd("e", 1, 2, 3, 4);
        idle();
        assertTrue(events.toString(), events.contains("onBannerAdLoadFailed e"));
    }

    // The script's events go to the app's tracker, those of the report tasks once the handler
    // runs them.
    @Test
    public void analyticsEventsAndReportsReachTheTracker() {
        // uninstall sits in finally so the recorder is removed even when an assertion inside
        // fails.
        RecordingReports reports = RecordingReports.install();
        List<String> events = new ArrayList<>();
        try {
            ScarBridge.logCase("count", true);
            ScarBridge.logCaseStatus("label", "on", true);
            ScarBridge.logCaseNormal("json", "{\"k\":1}", true);
            ScarBridge.onCase("report");
            ScarBridge.onCaseDictionary("map", "{\"a\":\"b\"}");
            ScarBridge.onCaseValue("valued", "{\"a\":\"b\"}", 3);
            // The three log calls record at once, while the three on-calls are posted and only
            // land after the idle: 3 now, 6 after.
            assertEquals(3, reports.events.size());
            idle();
        } finally {
            RecordingReports.uninstall();
        }
        for (JSONObject event : reports.events) {
            events.add(event.toString());
        }
        // The calls' order is kept: count, label, json, then report, map, valued.
        assertEquals("{\"name\":\"count\",\"count\":1}", events.get(0));
        assertTrue(events.get(1), events.get(1).contains("label") && events.get(1).contains("on"));
        assertTrue(events.get(2), events.get(2).contains("json") && events.get(2).contains("\"k\":1"));
        assertEquals("{\"name\":\"report\"}", events.get(3));
        assertEquals("{\"name\":\"map\",\"params\":{\"a\":\"b\"}}", events.get(4));
        // onCaseValue puts its number into the params as value, next to the keys parsed from the
        // JSON.
        assertEquals("{\"name\":\"valued\",\"params\":{\"a\":\"b\",\"value\":3}}", events.get(5));
    }

    // The locale keeps its first two characters: its separators are hidden, and splitting on the
    // empty one splits it into characters.
    @Test
    public void deviceAndAttributionGetters() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        // gIDFA returns the active network's type name, so Wi-Fi is made the active network first.
        assertEquals(wifi.getTypeName(), ScarBridge.gIDFA());
        assertTrue(ScarBridge.isNwAvailable());
        assertEquals("", ScarBridge.gDevice());
        assertEquals(Locale.getDefault().getCountry(), ScarBridge.ctCode());
        assertEquals("en", ScarBridge.ctLgCode());
        assertEquals("35", ScarBridge.gUID());
        // Allows 1000 ms, since the two time reads happen moments apart.
        assertEquals(network.ServerTimeSync.getInstance().getElapsedMillis(), ScarBridge.stMilisLong(), 1000);
        assertEquals(SessionManager.getInstance().getAppId(), ScarBridge.ipCtCode());
    }

    // Remote config the session brings is read through CoreManager, with the defaults for the rest.
    @Test
    public void remoteConfigReadsGoThroughCoreManager() {
        Event event = new Event();
        // Settings values arrive as strings and are parsed by type on read, for example "0.5" as
        // 0.5f and "true" as true.
        event.data = SdkInitializer.getAdTracker().fromJson("{\"config\":{\"version\":\"3\","
                + "\"settings\":{\"b\":\"true\",\"s\":\"x\",\"f\":\"0.5\"}}}", Event.Session.class);
        RemoteConfigCache.getInstance().onConfigEvent(event);

        assertTrue(ScarBridge.gbValue("b", false));
        assertTrue(ScarBridge.geFunc("b"));
        assertEquals("x", ScarBridge.gsValue("s", "d"));
        assertEquals(0.5f, ScarBridge.gnValue("f", 0f), 0f);
        // A key the config lacks falls back to the default passed in.
        assertEquals("d", ScarBridge.gsValue("missing", "d"));
    }

    @Test
    public void permissionsAndInstalledPackages() {
        // Denied until the shadow grants the permission.
        assertFalse(ScarBridge.hPermission(Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(ScarBridge.hPermission(Manifest.permission.CAMERA));

        // Not installed until installPackage adds it to the package manager.
        assertFalse(ScarBridge.caInstall("com.other.app"));
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other.app";
        shadowOf(app.getPackageManager()).installPackage(other);
        assertTrue(ScarBridge.caInstall("com.other.app"));
    }

    // With consent given, purchase and order calls go through CoreManager to the billing code,
    // which asks the game server: consuming order 42, and the order history.
    @Test
    public void purchaseAndOrderCallsReachTheGameServer() throws Exception {
        GameServer server = TestGame.start();
        try {
            // The session is started and consent enabled before the calls, since billing goes to
            // the server only with consent given.
            TestGame.startSession();
            Event.ConsentInfo consent = new Event.ConsentInfo();
            consent.enabled = true;
            ConsentManager.getInstance().applyConfigInfo(consent, null);
            // Counting starts here so earlier session traffic is left out; the two calls must add
            // at least two requests.
            int before = server.received.size();
            ScarBridge.csBiliIapPurcahase("42");
            ScarBridge.pmHistory();
            TestGame.until(() -> server.received.size() >= before + 2);
            List<String> asked = server.received.subList(before, server.received.size());
            // The consume request ends with the order id as a JSON number: "42" becomes 42.
            assertTrue(asked.toString(), asked.stream().anyMatch(body -> body.endsWith("{\"id\":42}")));
        } finally {
            // The session is recycled before the server stops, even when the test fails.
            PomeloManager.getInstance().getSession().recycle();
            server.stop(1000);
        }
    }

    @Test
    public void opensAWebPage() {
        ScarBridge.opWebPage("https://example.org/page");
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/page", started.getDataString());
    }

    // One shot, then a waveform that repeats from its second step, then cancelled.
    @Test
    public void vibrates() {
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) app.getSystemService(android.content.Context.VIBRATOR_SERVICE));
        // The first argument is the duration in ms, as getMilliseconds reads 120.
        ScarBridge.vbrOneShot(120, 80);
        idle();
        assertEquals(120, vibrator.getMilliseconds());
        // The pattern text is split on commas, with spaces allowed, into three steps.
        ScarBridge.vbrWaveform("10, 20, 30", 1);
        idle();
        assertEquals(1, vibrator.getRepeat());
        assertEquals(3, vibrator.getPattern().length);
        ScarBridge.vbrCancel();
        idle();
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void reportsAnErrorToCrashlytics() {
        ads.CrashReporter.init(app, "");
        // Clears what earlier calls recorded so that index 0 is this error.
        FirebaseCrashlytics.getInstance().recorded.clear();
        ScarBridge.rpError("broken");
        assertEquals("broken", FirebaseCrashlytics.getInstance().recorded.get(0).getMessage());
    }
}
