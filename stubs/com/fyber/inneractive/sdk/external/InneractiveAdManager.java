package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Fyber (DT Exchange) SDK's InneractiveAdManager: initializing it logs the app id;
 * its version names the stand-in.
 */
public class InneractiveAdManager {
    public static void initialize(Context context, String appId) {
        Log.i("InneractiveAdManager", "initialize " + appId);
    }

    public static String getVersion() {
        return "stand-in";
    }
}
