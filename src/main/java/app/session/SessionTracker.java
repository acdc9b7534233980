/*
 * Tracks app usage sessions and reports their timings to a SessionListener. initialize() runs
 * once: it sets debug logging, the listener and a fresh activity list, and registers lifecycle
 * callbacks; start() then registers a broadcast receiver, opens a session and posts
 * SessionCheckTask on the AppContext handler. Each reportInterval() sends the time since the
 * previous event and reposts the check, so the task fires timeoutSeconds after the latest report.
 * All times come from currentTime(), a wall-clock base advanced by the monotonic clock.
 */
package app.session;

import app.sdk.AppContext;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import network.StringCodec;

public class SessionTracker {
    private final String TAG;
    private boolean DEBUG;
    SessionListener listener;
    /**
     * Static, so once any instance initializes, every later initialize() call is refused.
     */
    private static boolean initialized;
    /**
     * Static and read directly by SessionCheckTask; set only at the end of start().
     */
    static boolean started;
    /**
     * Cleared by reportPause and by the receiver's closing action; SessionCheckTask and
     * reportEvent act only while it is set.
     */
    boolean sessionActive;
    /**
     * When set, startSession() creates a new id and base time; otherwise the existing session id
     * continues.
     */
    boolean newSessionNeeded;
    private boolean hasStarted;
    private boolean hasStopped;
    private long sessionStartTime;
    /**
     * Paired with wallClockBaseMillis as the reference points for currentTime().
     */
    private long elapsedBaseMillis;
    private long wallClockBaseMillis;
    private List<Activity> activities;
    private Activity activity;
    int mStartedCounter;
    private String sessionId;
    private long sessionBaseTime;
    private final Random random;
    private long lastEventTime;
    /**
     * Maps a timer title to its start time; endTimer() removes the entry it reports.
     */
    final Map<String, Long> timers;
    private final Runnable sessionCheckTask;
    private long timeoutSeconds;
    private ActionReceiver actionReceiver;

    /**
     * Handles the three actions registered in start(): one only logs, another ends the active
     * session with a final interval.
     */
    private class ActionReceiver extends BroadcastReceiver {
        private String action;

        private ActionReceiver() {
            this.action = null;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            this.action = intent.getAction();
            if (StringCodec.decode(new byte[]{}, "").equals(this.action)) {
                Log.v(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
            } else if (StringCodec.decode(new byte[]{}, "").equals(this.action)) {
                Log.v(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
                if (SessionTracker.this.sessionActive) {
                    SessionTracker.this.reportInterval();
                }
                // Clearing the flag keeps the rescheduled SessionCheckTask from reporting again.
                SessionTracker.this.sessionActive = false;
            } else if (StringCodec.decode(new byte[]{}, "").equals(this.action)) {
            }
        }
    }

    /**
     * Base times are taken here and captured again by initialize() and start(); the 30-second
     * timeout sets the check delay.
     */
    public SessionTracker() {
        this.TAG = StringCodec.decode(new byte[]{}, "");
        this.DEBUG = false;
        this.sessionActive = true;
        this.newSessionNeeded = true;
        this.hasStarted = false;
        this.hasStopped = false;
        this.sessionStartTime = 0;
        this.elapsedBaseMillis = SystemClock.elapsedRealtime();
        this.wallClockBaseMillis = System.currentTimeMillis();
        this.activities = null;
        this.mStartedCounter = 0;
        this.sessionId = StringCodec.decode(new byte[]{}, "");
        this.sessionBaseTime = 0;
        this.random = new Random();
        this.lastEventTime = 0;
        this.timeoutSeconds = 30;
        this.timers = new LinkedHashMap();
        this.sessionCheckTask = new SessionCheckTask(this);
        this.actionReceiver = null;
    }

    private boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit; the result drives DEBUG, so log() writes only in
        // debuggable builds.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
    }

    private void unregisterLifecycle(Application application) {
    }

    private void resetState() {
    }

    private boolean removeActivity(Activity activity) {
        // An uninitialized or empty list yields false without calling remove.
        if (this.activities == null || this.activities.size() <= 0) {
            return false;
        }
        return this.activities.remove(activity);
    }

    /**
     * Interval is now minus lastEventTime: last event 10,000, now 25,000 gives 15,000, and
     * lastEventTime becomes 25,000. Without a listener lastEventTime is not advanced, so the next
     * report covers the whole gap.
     */
    final void reportInterval() {
        Log.v(this.TAG, StringCodec.decode(new byte[]{}, ""));
        try {
            long currentTime = currentTime();
            if (this.listener != null) {
                long interval = currentTime - this.lastEventTime;
                this.listener.onIntervalRecorded(this.sessionId, this.sessionBaseTime, this.lastEventTime, interval);
                this.lastEventTime = currentTime;
                Log.v(this.TAG, new StringBuilder(String.valueOf(StringCodec.decode(new byte[]{}, ""))).append(interval).toString());
            }
        } catch (Exception e) {
            Log.e(this.TAG, StringCodec.decode(new byte[]{}, ""));
            e.printStackTrace();
        }
        // Runs even after an exception or with no listener, so the timeout check is always pushed
        // back.
        scheduleTimeout();
    }

    /**
     * Example: started at 5,000 and ended at 8,200 reports 3,200. An unknown title makes unboxing
     * the removed value throw, which the catch swallows, so nothing is reported; reportInterval()
     * still runs.
     */
    final void endTimer(String title) {
        try {
            if (!TextUtils.isEmpty(title)) {
                long startTime = this.timers.remove(title);
                long timeTaken = currentTime() - startTime;
                if (this.listener != null) {
                    reportEvent(this.sessionId, this.sessionBaseTime, title, startTime, timeTaken);
                }
            }
        } catch (Exception e) {
        }
        reportInterval();
    }

    final void checkTimeout() {
        // Threshold is (30 + 10) * 1000 = 40,000 ms; with lastEventTime 0 and now 45,000, a new
        // session starts with a new id.
        if (currentTime() - this.lastEventTime > (this.timeoutSeconds + 10) * 1000) {
            this.newSessionNeeded = true;
            startSession();
        }
    }

    /**
     * Duration is measured from sessionStartTime, not lastEventTime; the flag is cleared even
     * without a listener, so a second pause is ignored.
     */
    final void reportPause(String name) {
        if (this.sessionActive && started) {
            long currentTime = currentTime();
            if (this.listener != null) {
                long duration = currentTime - this.sessionStartTime;
                log(new StringBuilder(String.valueOf(StringCodec.decode(new byte[]{}, ""))).append(name).append(StringCodec.decode(new byte[]{}, "")).append(duration).toString());
                this.listener.onPauseRecorded(this.sessionId, this.sessionBaseTime, duration);
            }
            this.sessionActive = false;
        }
    }

    private void scheduleTimeout() {
        try {
            // Removing any pending post first makes repeated reports push the check back rather
            // than add further posts; handler failures are swallowed.
            AppContext.getHandler().removeCallbacks(this.sessionCheckTask);
        } catch (Exception e) {
        }
        try {
            AppContext.getHandler().postDelayed(this.sessionCheckTask, 1000 * this.timeoutSeconds);
        } catch (Exception e2) {
        }
    }

    private Activity topActivity() {
        if (this.activities == null || this.activities.size() <= 0) {
            return null;
        }
        // The last element is the most recently added activity.
        return this.activities.get(this.activities.size() - 1);
    }

    private void startSession() {
        this.sessionStartTime = currentTime();
        // Seeding from both clocks makes the random suffix vary between sessions.
        this.random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
        if (this.newSessionNeeded) {
            // String concatenation, not addition: start time 5000 and random 42 give "500042".
            this.sessionId = String.valueOf(this.sessionStartTime) + this.random.nextInt(1000);
            this.sessionBaseTime = this.sessionStartTime;
        }
        // Resetting lastEventTime makes the first interval and the timeout check count from this
        // start.
        this.lastEventTime = this.sessionStartTime;
        this.sessionActive = true;
        scheduleTimeout();
    }

    private void resetBaseTimes() {
        // Re-pairs both clocks, so currentTime() equals the wall clock immediately afterwards.
        this.elapsedBaseMillis = SystemClock.elapsedRealtime();
        this.wallClockBaseMillis = System.currentTimeMillis();
    }

    final void log(String message) {
        if (this.DEBUG) {
            Log.v(this.TAG, message);
        }
    }

    final void resumeSession() {
        // Logged before startSession(), so the message shows the previous session's start time.
        log(new StringBuilder(String.valueOf(StringCodec.decode(new byte[]{}, ""))).append(this.sessionStartTime).toString());
        if (this.listener != null) {
            this.listener.onSessionStart();
        }
        startSession();
    }

    // Wall-clock time advanced by the monotonic clock since the last base reset.
    final long currentTime() {
        // Example: wall base 1,000,000, elapsed base 200 and elapsed now 700 give 1,000,500.
        return this.wallClockBaseMillis + (SystemClock.elapsedRealtime() - this.elapsedBaseMillis);
    }

    public void start(Context context){
        // Static guard, so a second start() on any instance only logs an error.
        if(started){
            Log.e(this.TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }
        resetBaseTimes();
        // The receiver is created and registered only once per instance, on the application
        // context.
        if (this.actionReceiver == null) {
            this.actionReceiver = new ActionReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringCodec.decode(new byte[]{}, ""));
            intentFilter.addAction(StringCodec.decode(new byte[]{}, ""));
            intentFilter.addAction(StringCodec.decode(new byte[]{}, ""));
            context.getApplicationContext().registerReceiver(this.actionReceiver, intentFilter);
        }
        resumeSession();
        // Posted directly here in addition to the scheduling done by startSession().
        AppContext.getHandler().postDelayed(this.sessionCheckTask, 1000 * this.timeoutSeconds);
        started = true;
    }

    public void initialize(Context context, SessionListener listener) {
        if (initialized) {
            Log.e(this.TAG, StringCodec.decode(new byte[]{}, ""));
            return;
        }
        resetBaseTimes();
        Application application = (Application) context.getApplicationContext();
        // Must run before log() is relied on, since DEBUG defaults to false.
        this.DEBUG = isDebuggable(context);
        if (this.activities != null) {
            this.activities.clear();
        }
        this.activities = new LinkedList();
        // The listener is set before lifecycle callbacks are registered, so callbacks arriving
        // from then on can reach it.
        this.listener = listener;
        registerLifecycle(application);
        initialized = true;
    }

    private void reportEvent(final String sessionId, final long sessionBaseTime, final String title, final long eventStartTime, final long timeTaken) {
        // Results from a paused session are dropped; the caller has already checked that the
        // listener is not null.
        if (sessionActive) {
            listener.onTimerRecorded(sessionId, sessionBaseTime, title, eventStartTime, timeTaken);
        }
    }
}
