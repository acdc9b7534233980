/*
 * Counts app sessions per day and in total, keeps those counts and the first-run time in AppUtils
 * preferences, and sends analytics events when the counts or the days since first run reach set
 * values. recordSession is the entry point. It runs prepare, rolls the daily counter, bumps both
 * counters, then hands the daily count to the milestone and retention checks. checkRetention runs
 * only the retention check and does not count a session. All state except the Firebase handle and
 * eventDays is kept in preferences under the static keys, so it survives a restart.
 */
package ads.controller;

import network.StringCodec;

import app.device.Tracker;
import app.sysinfo.AppUtils;
import ads.sdk.SdkContext;
import analytics.AdjustTracker;

import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

/**
 * Single shared instance: the constructor is private and getInstance returns the one instance
 * created when the class loads.
 */
public class AnalyticsTracker {

    private final String TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");
    private static String firstRunKey = StringCodec.StringDecoder.decode(new byte[]{}, "");
    private static String dailyCountKey = StringCodec.StringDecoder.decode(new byte[]{}, "");
    private static String lastDayKey = StringCodec.StringDecoder.decode(new byte[]{}, "");
    public static String totalCountKey = StringCodec.StringDecoder.decode(new byte[]{}, "");
    private static final AnalyticsTracker instance = new AnalyticsTracker();
    /**
     * Stays null until init runs; the milestone and retention methods return early while it is
     * null.
     */
    private FirebaseAnalytics firebaseAnalytics = null;
    /**
     * Holds values compared against the daily session count, not calendar days; prepare fills it
     * once with 3, 5, 10 and 15.
     */
    private Set<Integer> eventDays;
    private static String retentionCounterKey = StringCodec.StringDecoder.decode(new byte[]{}, "");
    private static String retentionSentKey = StringCodec.StringDecoder.decode(new byte[]{}, "");
    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    /**
     * Safe to repeat on every session. The first-run time is written only while the stored value
     * is 0, so later calls keep the original. The set is built once, and init keeps any Firebase
     * handle it already has.
     */
    private void prepare() {
        Application context = SdkContext.getContext();
        if (AppUtils.getLong(context, firstRunKey, 0) == 0L) {
                AppUtils.setLong(SdkContext.getContext(), firstRunKey, System.currentTimeMillis());
        }
        if (eventDays == null) {
            eventDays = new HashSet<>();
            eventDays.add(3); eventDays.add(5); eventDays.add(10); eventDays.add(15);
        }
        init();
    }

    /**
     * Returns true once at least 24 whole hours separate now from the stored day start, comparing
     * hour counts since the epoch. The start moves by whole days so it stays aligned: stored hour
     * 100 and now hour 150 give a difference of 50, which adds 2 days and gives a new start at
     * hour 148. With nothing stored the difference is huge, so the first call stores now and
     * returns true.
     */
    private boolean rolloverDayIfNeeded() {
        Application context = SdkContext.getContext();
        long last = AppUtils.getLong(context, lastDayKey, 0);
        long now = System.currentTimeMillis();
        int hoursDiff = (int)(now / DateUtils.HOUR_IN_MILLIS) - (int)(last / DateUtils.HOUR_IN_MILLIS);
        if (hoursDiff >= 24) {
            // advance last by full days
            long add = (hoursDiff / 24) * DateUtils.DAY_IN_MILLIS;
            long newLast = last == 0L ? now : (last + add);
            AppUtils.setLong(SdkContext.getContext(), lastDayKey, newLast);
            return true;
        }
        return false;
    }

    /**
     * Fires a Firebase event and an AdjustTracker revenue key when the daily count equals a value
     * in eventDays. Each value has its own events on the first-run day (0 days elapsed), and 3, 5
     * and 10 have events on day 2. Other days log nothing. The count rises by one per session, so
     * each value matches at most once a day.
     */
    private void logMilestoneEvent(int dayNum) {
        if (firebaseAnalytics == null || eventDays == null) return;
        if (!eventDays.contains(dayNum)) return;

        long firstRunDays = daysSinceFirstRun();
        // day of first run
        if (firstRunDays == 0) {
            if (dayNum == 3) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null);
                AdjustTracker.trackSimpleRevenueByKey(StringCodec.StringDecoder.decode(new byte[]{}, ""));
            } else if (dayNum == 5) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null);
                AdjustTracker.trackSimpleRevenueByKey(StringCodec.StringDecoder.decode(new byte[]{}, ""));
            } else if (dayNum == 10) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null);
                AdjustTracker.trackSimpleRevenueByKey(StringCodec.StringDecoder.decode(new byte[]{}, ""));
            } else if (dayNum == 15) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null);
                AdjustTracker.trackSimpleRevenueByKey(StringCodec.StringDecoder.decode(new byte[]{}, ""));
            }
            return;
        }
        if (firstRunDays == 2) {
            // launch day 2
            if (dayNum == 3) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null);
                AdjustTracker.trackSimpleRevenueByKey(StringCodec.StringDecoder.decode(new byte[]{}, ""));
            } else if (dayNum == 5) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null);
                AdjustTracker.trackSimpleRevenueByKey(StringCodec.StringDecoder.decode(new byte[]{}, ""));
            } else if (dayNum == 10) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null);
                AdjustTracker.trackSimpleRevenueByKey(StringCodec.StringDecoder.decode(new byte[]{}, ""));
            }
        }
    }

    /**
     * Whole days since first run, by integer division: 47 hours gives 1. Returns 0 when unset, the
     * same as the first day.
     */
    private long daysSinceFirstRun() {
        Application context = SdkContext.getContext();
        long first = AppUtils.getLong(context, firstRunKey, 0);
        if (first == 0) return 0; // not set
        long diff = System.currentTimeMillis() - first;
        return diff / DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Call once per session start. prepare must come first so the first-run time and Firebase
     * handle exist. The rollover must run before the daily count is read, so a new day starts at
     * 1. Any exception is printed and swallowed, so the caller never sees it.
     */
    public void recordSession() {
        try {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            prepare();

            // roll over daily counter if needed
            boolean rolled = rolloverDayIfNeeded();
            // Reset to 0 and then incremented below, so the first session of a new day counts as
            // 1.
            if (rolled) {
                AppUtils.setInt(SdkContext.getContext(), dailyCountKey, 0);
            }

            Application context = SdkContext.getContext();
            int dailyCountInt = AppUtils.getInt(context, dailyCountKey, 0);
            dailyCountInt += 1;
            AppUtils.setInt(SdkContext.getContext(), dailyCountKey, dailyCountInt);

            // increment total count
            int totalCountInt = AppUtils.getInt(context, totalCountKey, 0);
            totalCountInt += 1;
            AppUtils.setInt(SdkContext.getContext(), totalCountKey, totalCountInt);

            // milestone events based on daily sessions, once each as the count reaches them
            if (dailyCountInt == 5) {
                AdjustTracker.trackSimpleRevenueByKey(StringCodec.StringDecoder.decode(new byte[]{}, ""));
            }
            if (dailyCountInt == 8) {
                AdjustTracker.trackSimpleRevenueByKey(StringCodec.StringDecoder.decode(new byte[]{}, ""));
            }

            // After 8 total sessions, log an event with the stored value
            try {
                // From a total of 8 on, this logs on every session, and it is skipped while no app
                // events logger is set. Its own try block keeps a failure here from stopping the
                // milestone and retention steps.
                if (totalCountInt >= 8 && SdkContext.getAppEventsLogger() != null) {
                    // stored value, 0 if not set
                    float currentWeight = AppUtils.getFloat(SdkContext.getContext(), StringCodec.StringDecoder.decode(new byte[]{}, ""), 0.0F);
                    
                    // revenue = weight * 7.85
                    float revenue = currentWeight * 7.85F;
                    // For example, a stored weight of 2.0 gives revenue 15.7, and an unset weight
                    // gives 0. The bundle also carries the device id, the uid and the current time
                    // in milliseconds.
                    Bundle bundle = new Bundle();
                    bundle.putString(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""));
                    bundle.putFloat(StringCodec.StringDecoder.decode(new byte[]{}, ""), revenue);
                    bundle.putString(StringCodec.StringDecoder.decode(new byte[]{}, ""), Tracker.getDeviceId());
                    bundle.putString(StringCodec.StringDecoder.decode(new byte[]{}, ""), Tracker.getUid());
                    bundle.putLong(StringCodec.StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
                    SdkContext.getAppEventsLogger().logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // log milestone events for the daily session count
            logMilestoneEvent(dailyCountInt);

            // also log retention events if within first two days
            logRetentionEvents(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first-run day, each session start adds one to a stored counter, while checkRetention
     * calls change nothing. On day 1 it logs, once, an event for each threshold from 3 to 25 that
     * the day-0 count reached; a count of 9 logs the 3, 5 and 8 events. On later days, or below 3,
     * it logs nothing.
     */
    private void logRetentionEvents(boolean isSessionStart) {
        // Counts sessions on the first day and logs day-1 retention events once
        long daysSince = daysSinceFirstRun();
        if (daysSince > 1) return; // only within first two days
        if (firebaseAnalytics == null) return;

        Application context = SdkContext.getContext();
        int sessionCount = AppUtils.getInt(context, retentionCounterKey, 0);
        if (daysSince == 0 && isSessionStart) {
            // increment session counter for day0
            AppUtils.setInt(SdkContext.getContext(), retentionCounterKey, sessionCount + 1);
            return;
        }
        if (sessionCount < 3) return;

        // for day1, if counterReached values >= thresholds, log events
        if (daysSince == 1) {
            // only log once
            boolean alreadySent = AppUtils.getBoolean(SdkContext.getContext(), retentionSentKey, false);
            if (!alreadySent) {
                // if current session count >= X then log event
                if (sessionCount >= 3) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null); }
                if (sessionCount >= 5) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null); }
                if (sessionCount >= 8) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null); }
                if (sessionCount >= 12) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null); }
                if (sessionCount >= 15) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null); }
                if (sessionCount >= 20) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null); }
                if (sessionCount >= 25) { firebaseAnalytics.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), null); }
                // Set after logging, so later day-1 calls skip every threshold.
                AppUtils.setBoolean(SdkContext.getContext(), retentionSentKey, true);
            }
        }
    }
    /**
     * Keeps the first instance on repeated calls. Calling it lets checkRetention work before any
     * recordSession.
     */
    public void init(){
        if(firebaseAnalytics == null) firebaseAnalytics = FirebaseAnalytics.getInstance(SdkContext.getContext());
    }

    /**
     * Does nothing until init or recordSession has set the Firebase handle.
     */
    public void checkRetention() {
        logRetentionEvents(false);
    }
}
