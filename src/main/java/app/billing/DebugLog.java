/*
 * One static flag gates debug, error and verbose output; it starts true, so messages sent before
 * initialize calls setDebug are logged.
 */
package app.billing;

import android.util.Log;

/**
 *
 * Debug log for In App Billing
 *
 */
class DebugLog {
    private static boolean DEBUG = true;

    public static void debug(String tag, String msg) {
        if (!DEBUG) return;
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (!DEBUG) return;
        Log.e(tag, msg);
    }

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    public static void verbose(String tag, String msg) {
        if (!DEBUG) return;
        Log.v(tag, msg);
    }
}
