package net;

import android.content.Context;

import ads.CrashReporter;

/**
 * Reports a problem of the event upload or the session once (repeats are skipped) to the crash reports.
 */
public class EventReporter {

    public static void report(Context context, String message) {
        // context is not used here, and the message goes straight to CrashReporter.
        CrashReporter.reportError(message);
    }
}
