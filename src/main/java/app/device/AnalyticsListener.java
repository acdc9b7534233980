/*
 * Turns SessionListener callbacks into Tracker calls. Resumes and handled pauses map to
 * Tracker.onResume and onPause. Each session record becomes a named map event whose params start
 * with the session id and base time from session(). The third trackMap argument is true only for
 * the pause and stop events, and the fourth is false for every event here.
 */
package app.device;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.session.SessionListener;

/**
 * Hands the session tracker's records on to the tracker as events.
 */
class AnalyticsListener implements SessionListener {

    /**
     * Pauses are acted on only through onPauseHandled, so the raw activity pause is ignored.
     */
    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Tracker.onResume();
    }

    @Override
    public void onPauseHandled() {
        Tracker.onPause();
    }

    @Override
    public void onIntervalRecorded(String sessionId, long sessionBaseTime, long lastEventTime, long interval) {
        Map<String, Object> params = session(sessionId, sessionBaseTime);
        params.put("last", lastEventTime);
        params.put("interval", interval);
        Tracker.trackMap("session_heartbeat", params, false, false);
    }

    @Override
    public void onPauseRecorded(String sessionId, long sessionBaseTime, long duration) {
        Map<String, Object> params = session(sessionId, sessionBaseTime);
        params.put("duration", duration);
        Tracker.trackMap("session_pause", params, true, false);
    }

    @Override
    public void onSessionStart() {
        // Start and stop carry no params, so MapEvent writes no params key for them.
        Tracker.trackMap("session_start", null, false, false);
    }

    @Override
    public void onSessionStop() {
        Tracker.trackMap("session_stop", null, true, false);
    }

    @Override
    public void onTimerRecorded(String sessionId, long sessionBaseTime, String title, long eventStartTime, long timeTaken) {
        Map<String, Object> params = session(sessionId, sessionBaseTime);
        params.put("activity", title);
        params.put("start", eventStartTime);
        params.put("time", timeTaken);
        Tracker.trackMap("activity_time", params, false, false);
    }

    /**
     * Builds a fresh mutable map for each event so each caller can add its own keys without
     * touching another event's params.
     */
    private static Map<String, Object> session(String sessionId, long sessionBaseTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("session", sessionId);
        params.put("base", sessionBaseTime);
        return params;
    }
}
