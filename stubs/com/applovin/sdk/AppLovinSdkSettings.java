package com.applovin.sdk;

import android.util.Log;

/**
 * Stand-in for the AppLovin SDK's settings: it keeps and logs the verbose-logging flag.
 */
public class AppLovinSdkSettings {
    private boolean verboseLogging;

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
        Log.i(AppLovinSdk.TAG, "setVerboseLogging " + verboseLogging);
    }
}
