package app.sysinfo;

import android.util.Log;

public class Logger {
    private static boolean debugEnabled;

    public static void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }

    public static void debug(String TAG, String MSG) {
        if (debugEnabled) {
            Log.d(TAG, MSG);
        }
    }

    public static boolean getDebug() {
        return debugEnabled;
    }

    public static void verbose(String TAG, String MSG) {
        if (debugEnabled) {
            Log.d(TAG, MSG);
        }
    }
}
