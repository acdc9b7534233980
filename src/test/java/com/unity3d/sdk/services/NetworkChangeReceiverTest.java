/*
 * Drives NetworkChangeReceiver with broadcasts under Robolectric and checks two effects of each
 * one: a flush counted by RecordingReports, and data posted on the EventBus under id 4. With the
 * process in the foreground, a broadcast gives one flush and one true. Once the shadowed
 * ActivityManager lists the process as cached, a second broadcast adds another true but no flush.
 */
package com.unity3d.sdk.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.unity3d.sdk.core.AppState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.device.RecordingReports;
import bus.EventBus;
import bus.EventHandler;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    @Test
    public void broadcastFlushesTheTrackerInTheForegroundThenReportsTheNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        AppState.setContext(app);
        final List<Object> network = new ArrayList<>();
        // Collects every payload posted for event id 4, which the asserts read as the network
        // report.
        EventBus.getInstance().register(new EventHandler() {
            @Override
            public void onEvent(int id, Object data) {
                network.add(data);
            }
        }, 4);
        // The finally block uninstalls the recorder even when an assertion fails.
        RecordingReports reports = RecordingReports.install();
        try {
            new NetworkChangeReceiver(app);
            // Its action is a hidden string and comes out empty: only an empty action reaches it.
            app.sendBroadcast(new Intent(""));
            // Broadcasts are delivered on the main looper, so it must be idled before the counts
            // are read.
            ShadowLooper.idleMainLooper();
            assertEquals(1, reports.flushes);
            assertEquals(Arrays.<Object>asList(true), network);

            ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                    app.getPackageName(), android.os.Process.myPid(), null);
            // IMPORTANCE_CACHED lists this process as not in the foreground, and it is the only
            // process listed.
            background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                    .setProcesses(Collections.singletonList(background));
            app.sendBroadcast(new Intent(""));
            ShadowLooper.idleMainLooper();
            // Still 1: in the background the flush is skipped, while the network report is still
            // posted.
            assertEquals(1, reports.flushes);
            assertEquals(Arrays.<Object>asList(true, true), network);
        } finally {
            RecordingReports.uninstall();
        }
    }
}
