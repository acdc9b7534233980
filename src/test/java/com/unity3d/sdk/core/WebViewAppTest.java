package com.unity3d.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.unity3d.sdk.services.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.billing.GlobalState;
import app.sdk.ExitTrap;
import bus.EventBus;
import bus.EventHandler;
import config.ConfigManager;

// The one test that runs under the manifest's Application: it starts the whole app, once per JVM.
@RunWith(RobolectricTestRunner.class)
@Config(application = WebViewApp.class)
public class WebViewAppTest {

    /**
     * Counts only the NetworkChangeReceiver registrations and ignores every other receiver the app
     * holds.
     */
    private static int receivers(Application app) {
        int n = 0;
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof NetworkChangeReceiver) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void startInitializesOnceReachesTheLifecycleAndTheDeviceCheckExits() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WebViewApp);
        assertSame(app, AppState.getContext());
        assertEquals("com.android.game", ConfigManager.getInstance().getPackageId());
        // The core initializer started the network monitor, and starts nothing a second time
        assertEquals(1, receivers(app));
        // Calling the initializer again is the duplicate case: the network monitor must not be
        // registered a second time.
        SdkInitializer.initSdk(app, false);
        assertEquals(1, receivers(app));

        final List<Integer> events = new ArrayList<>();
        EventHandler handler = new EventHandler() {
            @Override
            public void onEvent(int id, Object data) {
                events.add(id);
            }
        };
        // The activity's setup and pause must publish ids 6 and then 7, in that order and once
        // each.
        EventBus.getInstance().register(handler, 6);
        EventBus.getInstance().register(handler, 7);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), GlobalState.activity);
        // setup resumes the activity, which sets enabled; pause clears it again.
        assertTrue(AppState.enabled);
        controller.pause();
        assertFalse(AppState.enabled);
        assertEquals(Arrays.asList(6, 7), events);

        // The package id matches the settings; the device check (every SdkConfig switch is true
        // with its hidden strings) shows its toast and exits the app 5 s after the start.
        assertEquals(1, ShadowToast.shownToastCount());
        // ExitTrap.run catches the exit and returns its status. Advancing the main looper 5 s
        // fires the delayed exit with status 1.
        assertEquals(Integer.valueOf(1), ExitTrap.run(() -> ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)));
    }
}
