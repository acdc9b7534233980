/*
 * Callbacks the session tracker invokes for session start, interval reports, pause durations and
 * finished timers; each report carries the session id and its base time, and activity pause and
 * resume hooks are declared alongside.
 */
package app.session;

import android.app.Activity;

public interface SessionListener {

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onPauseHandled();

    void onIntervalRecorded(String sessionId, long sessionBaseTime, long lastEventTime, long interval);

    void onPauseRecorded(String sessionId, long sessionBaseTime, long duration);

    void onSessionStart();

    void onSessionStop();

    void onTimerRecorded(String sessionId, long sessionBaseTime, String title, long eventStartTime, long timeTaken);
}
