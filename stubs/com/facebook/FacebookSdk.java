package com.facebook;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Facebook SDK's settings: it keeps the debug flag and logging behaviours it is
 * given and logs them.
 */
public class FacebookSdk {

    private static boolean debugEnabled;
    private static final Set<LoggingBehavior> loggingBehaviors = new HashSet<>();

    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
        Log.i("FacebookSdk", "debug " + enabled);
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
        Log.i("FacebookSdk", "logging " + behavior);
    }
}
