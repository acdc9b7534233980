/*
 * Runs the SDK startup sequence once per process. It first configures logging, the ad tracker,
 * attribution, core, crash reporting and ads. Then it starts the analytics, scheduling, time-sync,
 * connection, messaging, purchase and order singletons in a fixed order. Last, it tracks an event
 * with a DefaultConfigMap. initSdk fills in the two IDs from ConfigManager and forwards to
 * initSdkWithIds.
 */
package com.unity3d.sdk.core;

import static network.StringCodec.decode;

import app.analytics.AnalyticsTracker;
import app.device.Tracker;
import app.sysinfo.Logger;
import app.sysinfo.AppUtils;
import analytics.AdjustTracker;
import analytics.revenue.RevenueTracker;
import ads.sdk.AdManager;
import app.launcher.CoreManager;
import config.ConfigManager;
import flags.FeatureFlags;
import network.MessageRouter;
import network.PurchaseManager;
import network.OrderManager;
import network.ServerTimeSync;
import connection.ConnectionManager;
import connection.ConnectionMonitor;
import connection.WebSocketClient;
import platform.PlatformManager;
import ads.CrashReporter;
import tasks.TaskScheduler;
import ads.bridge2.ViewHandler;

import android.app.Application;
import android.util.Log;

import adtracking.AdTracker;

public class SdkInitializer {
    private static String TAG = decode(new byte[]{}, "");
    private static final AdTracker adTracker = new AdTracker();
    /**
     * Set at the start of initialization. An exception partway through still blocks later calls
     * from retrying.
     */
    private static boolean initialized = false;

    public static AdTracker getAdTracker() {
        return adTracker;
    }

    public static void initSdkWithIds(final Application application,
                            boolean logEnabled,
                            String bidFloorSdkId,
                            String adjustAppToken) {
        if (initialized) {
            return;
        }
        // Set before any work, so calls made again, including ones from inside the steps below,
        // return at once.
        initialized = true;
        Tracker.setLogEnabled(logEnabled);
        Log.d(TAG, decode(new byte[]{}, "") + ConfigManager.getInstance().getAdTrackerKey() + decode(new byte[]{}, "") + decode(new byte[]{}, ""));
        // Uses the same ConfigManager key that was just logged, with the flag set to false.
        AdTracker.configure(ConfigManager.getInstance().getAdTrackerKey(), false);

        // The attribution listener is registered before AdjustTracker.init runs.
        AdjustTracker.setOnAttributionChangedListener(new AttributionListener());
        CoreManager.getInstance().initSdk(application);

        if (FeatureFlags.getInstance().isEnabled()) {
            // When the flag is on, tracking is turned off before the trackers below are
            // initialized.
            Tracker.setTrackingEnabled(false);
        }

        AdjustTracker.init(application, adjustAppToken);
        CrashReporter.init(application, bidFloorSdkId);
        AdManager.getInstance().initialize(application);

        if (SdkConfig.isOreoRestricted()) {
            // Happens only on API 26+ when SdkConfig's offMode equals modeValue.
            PlatformManager.getInstance().attach(application);
        }

        AnalyticsTracker.getInstance().init();
        RevenueTracker.getInstance().init();
        
        ViewHandler.getInstance().initNetOpt(application);

        TaskScheduler.getInstance().init();

        ServerTimeSync.getInstance().init();
        
        WebSocketClient.getInstance().init();
        
        ConnectionMonitor.getInstance().init();
        
        ConnectionManager.getInstance().init();
        
        MessageRouter.getInstance().init();
        
        PurchaseManager.getInstance().init();
        OrderManager.getInstance().init();

        
        Logger.verbose(TAG, decode(new byte[]{}, "") + AppUtils.getMetaDataString(application, decode(new byte[]{}, "")));

        {
            // A fresh DefaultConfigMap is sent as the event's parameters; the block keeps params
            // out of the rest of the method.
            DefaultConfigMap params = new DefaultConfigMap();
            Tracker.trackMapEvent(decode(new byte[]{}, ""), params);
        }
    }

    public static void initSdk(Application application, boolean logEnabled) {
        // Reads both IDs from ConfigManager at call time.
        initSdkWithIds(application, logEnabled, ConfigManager.getInstance().getBidFloorSdkId(), ConfigManager.getInstance().getAdjustAppToken());
    }
}
