/*
 * Pumps the main looper in 100 ms slices through ExitTrap, which returns null while the app keeps
 * running and the exit status once it exits. Afterwards it reads each subsystem's state from its
 * singleton and prints it, together with every script logged under the engine bridge's tag.
 */
package com.java.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.applovin.sdk.AppLovinSdk;
import com.unity3d.sdk.core.SdkConfig;
import com.unity3d.sdk.core.WebViewApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.billing.BillingFacade;
import app.config.SessionManager;
import app.protocol.RouteNames;
import app.sdk.ExitTrap;
import app.sysinfo.AppInfo;
import config.ConfigManager;
import connection.ServerConnection;
import gameserver.GameServer;

/**
 * Starts the app as Android does: the manifest's Application (named here, as the suite's tests run
 * under a plain one), then its launcher activity, with the game-server stand-in on this machine's
 * address from the settings file. The app's clock runs on until the app exits or 10 s pass. Run it
 * with the README's start command; it tests nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WebViewApp.class)
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GameServer server = GameServer.start(app);
        // The reply for the login route is registered before any activity exists, so it is in
        // place for whatever the start sends: a token, uid 1 and an info object whose appId is
        // "a".
        server.answer(RouteNames.connLoginRoute, "{\"token\":\"t\",\"uid\":1,\"info\":{\"appId\":\"a\"}}");
        try {
            // The activity class is taken from the launcher intent that the package manager
            // resolves for this package, then loaded by name and narrowed to Activity. The launch
            // therefore follows the manifest, not a fixed class.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> type =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            Integer exit = null;
            int tenths = 0;
            // Each pass idles 100 ms of looper time, so tenths counts tenths of a second, and the
            // cap of 100 passes stops the run at 10 s.
            while (exit == null && tenths < 100) {
                exit = ExitTrap.run(() -> ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS));
                tenths++;
                // The short real sleep gives other threads wall-clock time between passes, because
                // idling only advances the main looper's clock.
                Thread.sleep(20);
            }
            List<String> scripts = new ArrayList<>();
            // Scripts handed to the engine appear as log lines under this tag, and they are
            // gathered here in the order they were logged.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
                scripts.add(item.msg);
            }
            System.out.println("Application: " + app.getClass().getName());
            System.out.println("Activity:    " + activity.getClass().getName() + " resumed");
            System.out.println("Package check: " + AppInfo.getPackageId(app) + " = settings "
                    + ConfigManager.getInstance().getPackageId());
            System.out.println("Device check:  " + (SdkConfig.isSpecialDevice() ? "fired" : "passed")
                    + ", toasts shown " + ShadowToast.shownToastCount());
            System.out.println("Ads:           AppLovin initialized " + AppLovinSdk.getInstance(app).isInitialized());
            System.out.println("Billing:       ready " + BillingFacade.isReady());
            System.out.println("Game server:   connected " + ServerConnection.getInstance().isConnected()
                    + ", session app id '" + SessionManager.getInstance().getAppId() + "', packages received "
                    + server.received);
            System.out.println("Script sees:   " + Cocos.getVerInfo());
            System.out.println("Script handed: " + scripts);
            // Dividing by 10.0 turns passes into seconds; for example, 37 passes prints 3.7 s.
            System.out.println(exit == null ? "Running after " + tenths / 10.0 + " s"
                    : "App exits (status " + exit + ") after " + tenths / 10.0 + " s");
        } finally {
            // Runs even when the launch throws, so the server never outlives the test.
            server.stop(1000);
        }
    }
}
