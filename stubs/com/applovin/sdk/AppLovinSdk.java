package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the AppLovin SDK (MAX): it keeps the mediation provider and user id it is given and
 * logs them; initializing marks it initialized and tells the listener on the main looper. The
 * mediation debugger is only logged. Its version names the stand-in.
 */
public class AppLovinSdk {
    public static final String VERSION = "stand-in";
    static final String TAG = "AppLovinSdk";

    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private boolean initialized;
    private String mediationProvider;
    private String userIdentifier;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        Log.i(TAG, "initializeSdk");
        // This is true at once, before the listener runs; the real SDK sets it when initialization
        // completes.
        getInstance(context).initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
        Log.i(TAG, "setMediationProvider " + mediationProvider);
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
        Log.i(TAG, "setUserIdentifier " + userIdentifier);
    }

    /**
     * This only logs; MAX opens its debugger screen here.
     */
    public void showMediationDebugger() {
        Log.i(TAG, "showMediationDebugger");
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }
}
