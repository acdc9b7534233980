package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for the Adjust SDK (v4 API). There is no Adjust server here: it keeps the config it is
 * started with, logs each event it is given and sends nothing. No attribution ever arrives, so
 * getAttribution() answers null, as the SDK does before its first attribution. Its version
 * names the stand-in.
 */
public class Adjust {

    static final String TAG = "Adjust";

    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "onCreate " + adjustConfig);
    }

    public static AdjustAttribution getAttribution() {
        return null;
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "trackEvent " + event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i(TAG, "trackAdRevenue " + adRevenue);
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static String getSdkVersion() {
        return "android4-stand-in";
    }

    // No attribution arrives here, so the device has no adid.
    public static String getAdid() {
        return null;
    }
}
