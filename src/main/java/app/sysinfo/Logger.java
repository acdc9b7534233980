/*
 * Static log gate: debug and verbose both write through Log.d, and only while the shared flag set
 * by setDebugEnabled is true; it starts false.
 */
package app.sysinfo;

import android.util.Log;

public class Logger {
    private static boolean debugEnabled;

    public static void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }

    public static boolean getDebug() {
        return debugEnabled;
    }

    public static void verbose(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }
}
