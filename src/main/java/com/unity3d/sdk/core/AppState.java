/*
 * Keeps process-wide app state in static fields: the Application, the current Activity, a start
 * time, new-day and first-run flags, and an optional app events logger. init must run first,
 * because checkNewDay, checkFirstRun and initAppEvents all read stored values or manifest metadata
 * through getContext(). init then resets startTime, so getUptime counts from init rather than from
 * class loading. HANDLER posts work to the main thread's looper.
 */
package com.unity3d.sdk.core;

import static network.StringCodec.decode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.sysinfo.AppUtils;

import com.facebook.appevents.AppEventsLogger;

public class AppState {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application CONTEXT;
    @SuppressLint("StaticFieldLeak")
    private static Activity currentActivity;
    private static long startTime;
    private static boolean newDay = false;
    /**
     * Null means not read yet; checkFirstRun fills it once and then returns the cached value for
     * the rest of the process.
     */
    private static Boolean firstRun = null;
    public static boolean enabled;
    private static AppEventsLogger appEventsLogger = null;

    static {
        // Gives getUptime a base even if init is never called; init overwrites it later.
        startTime = System.currentTimeMillis();
    }

    public static void setActivity(Activity activity) {
        currentActivity = activity;
    }

    private static void initAppEvents(Context context) {
        // Reads a manifest metadata string; the logger is created only when this value is
        // non-empty and differs from the comparison string below.
        String metaValue = AppUtils.getMetaDataString(context, decode(new byte[]{}, ""));
        Log.v(decode(new byte[]{}, ""), decode(new byte[]{}, "") + metaValue);

        if (!TextUtils.isEmpty(metaValue) && !TextUtils.equals(metaValue, decode(new byte[]{}, ""))) {
            setAppEventsLogger(AppEventsLogger.newLogger(context));
        }
    }

    private static void setAppEventsLogger(AppEventsLogger newAppEventsLogger) {
        appEventsLogger = newAppEventsLogger;
    }

    public static void init(Application context) {
        // Has to come before checkNewDay and checkFirstRun, which read stored values through
        // getContext().
        CONTEXT = context;
        newDay = checkNewDay();
        checkFirstRun();
        startTime = System.currentTimeMillis();
        initAppEvents(context);
    }

    public static void setContext(Application context) {
        CONTEXT = context;
    }

    public static Application getContext() {
        return CONTEXT;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    // Stores the current time and reports true when the day index differs from the stored one
    private static boolean checkNewDay() {
        long old = AppUtils.getLong(getContext(), decode(new byte[]{}, ""), 0L);
        long now = System.currentTimeMillis();
        // Dividing milliseconds by 86,400,000 gives whole days since the epoch in UTC. With
        // nothing stored, old is 0 and gives day 0, so the first launch reports true. Times
        // 90,000,000 and 100,000,000 both give day 1, so the result is false.
        boolean newday = (int) (now / (1000 * 60 * 60 * 24)) != (int) (old / (1000 * 60 * 60 * 24));
        if (newday) {
            // Written only when the day changes, so the stored time is the first check made on
            // each new day.
            AppUtils.setLong(getContext(), decode(new byte[]{}, ""), now);
        }
        return newday;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static long getUptime() {
        return System.currentTimeMillis() - getStartTime();
    }

    public static long getStartTime() {
        return startTime;
    }

    public static boolean checkFirstRun() {
        if (firstRun == null) {
            // Defaults to true when nothing is stored, and false is saved at once. Only the first
            // process sees true, but every call in that process keeps returning it.
            firstRun = AppUtils.getBoolean(getContext(), decode(new byte[]{}, ""), Boolean.valueOf(true));
            if (firstRun) {
                AppUtils.setBoolean(getContext(), decode(new byte[]{}, ""), false);
            }
        }
        return firstRun;
    }

    public static boolean getNewDay() {
        return newDay;
    }

    // Debuggable builds run the ad SDKs in their test mode
    public static boolean isTestMode() {
        // Returns false until a context has been set.
        return CONTEXT != null && (CONTEXT.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static AppEventsLogger getAppEventsLogger() {
        return appEventsLogger;
    }

}
