/*
 * Forwards Android activity lifecycle events to a shared SessionTracker that holds all the
 * counters, timers and flags. Start and stop events keep mStartedCounter, so the app counts as
 * backgrounded when it falls to zero. Pause stores a wall-clock timestamp, and resume compares the
 * elapsed gap against 30 seconds to decide whether a new session is tracked and reported. The
 * pause, resume, start and stop callbacks do nothing until SessionTracker.started is true.
 */
package app.session;

import network.StringCodec;

import app.sysinfo.AppUtils;
import app.sdk.AppContext;
import app.device.Tracker;

import net.EventReporter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Holds no state of its own; everything it reads or changes lives on the tracker passed to the
 * constructor.
 */
class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    final SessionTracker tracker;
    ActivityLifecycleListener(SessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Logs unconditionally, even before SessionTracker.started is set, unlike the pause,
        // resume, start and stop callbacks.
        tracker.log(StringCodec.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        tracker.log(StringCodec.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!SessionTracker.started)
            return;

        // The listener call, log and timestamp write are wrapped so that an exception in any of
        // them is swallowed and the timer bookkeeping below still runs.
        try {
            if (tracker.listener != null) {
                tracker.listener.onActivityPaused(activity);
            }
            Log.v(StringCodec.StringDecoder.decode(new byte[]{}, ""),
                    StringCodec.StringDecoder.decode(new byte[]{}, ""));
            // Stores the pause time in epoch milliseconds, in the same unit
            // System.currentTimeMillis gives on resume.
            AppUtils.setLong(AppContext.getContext(),
                    StringCodec.StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
        } catch (Exception e) {
            // no-op
        }
        String activityName = activity.getComponentName().getClassName();
        tracker.log(StringCodec.StringDecoder.decode(new byte[]{}, "") + activityName);
        // Closes the timer keyed by the activity's class name, which onActivityResumed opened in
        // tracker.timers.
        tracker.endTimer(activityName);
        if (tracker.listener != null) {
            tracker.listener.onPauseHandled();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!SessionTracker.started)
            return;

        try {
            if (tracker.listener != null) {
                tracker.listener.onActivityResumed(activity);
            }
            Log.v(StringCodec.StringDecoder.decode(new byte[]{}, ""),
                    StringCodec.StringDecoder.decode(new byte[]{}, ""));
            // Defaults to 0 when nothing is stored, so the gap becomes the full current epoch time
            // and the branch below is taken.
            long lastActiveTime = AppUtils.getLong(AppContext.getContext(),
                    StringCodec.StringDecoder.decode(new byte[]{}, ""), 0);
            long timeStop = System.currentTimeMillis() - lastActiveTime;
            Log.v(StringCodec.StringDecoder.decode(new byte[]{}, ""),
                    StringCodec.StringDecoder.decode(new byte[]{}, "") + timeStop);
            // Cleared before the check and set back to true only when the gap exceeds 30 seconds,
            // so a quick return leaves it false.
            tracker.newSessionNeeded = false;
            // For example, a pause at 1000000 and a resume at 1045000 gives 45000, which passes; a
            // resume at 1010000 gives 10000 and skips tracking.
            if (timeStop > 30000) { // 30s
                Tracker.trackMap(StringCodec.StringDecoder.decode(new byte[]{}, ""), null, true, false);
                AppUtils.setLong(AppContext.getContext(),
                        StringCodec.StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
                // A reporting failure is caught here, so the flag below is still restored.
                try {
                    EventReporter.report(AppContext.getContext(), StringCodec.StringDecoder.decode(new byte[]{}, ""));
                    Log.v(StringCodec.StringDecoder.decode(new byte[]{}, ""),
                            StringCodec.StringDecoder.decode(new byte[]{}, ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 恢复标记
                tracker.newSessionNeeded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String activityName = activity.getComponentName().getClassName();
        tracker.log(StringCodec.StringDecoder.decode(new byte[]{}, "") + activityName);
        tracker.timers.put(activityName, tracker.currentTime());
        // Resumes the session only when the tracker marks none as active, so later resumes leave a
        // running session alone.
        if (!tracker.sessionActive) {
            tracker.resumeSession();
        }
        tracker.checkTimeout();
        // Clamps the counter, which onActivityStopped can push below zero when a stop arrives
        // without a counted start, for example when started became true while an activity was
        // already running.
        if (tracker.mStartedCounter < 0) {
            tracker.mStartedCounter = 0;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!SessionTracker.started)
            return;
        tracker.log(StringCodec.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
        // Paired with the decrement in onActivityStopped; the two counts track how many activities
        // are currently started.
        tracker.mStartedCounter++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!SessionTracker.started)
            return;

        tracker.log(StringCodec.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());

        tracker.mStartedCounter--;
        // Only a count of exactly zero reports a pause. Switching between activities keeps the
        // count above zero because Android starts the new activity before it stops the old one.
        if (tracker.mStartedCounter == 0) {
            // app is in background
            tracker.reportPause(StringCodec.StringDecoder.decode(new byte[]{}, ""));
        }
    }
}
