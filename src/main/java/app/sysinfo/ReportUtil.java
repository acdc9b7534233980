/*
 * Turns named events into calls on app.device.Tracker: events with parameters go through report to
 * trackMapEvent, and events with one value go through reportEventValue to trackValue. The other
 * methods are thin aliases of these two paths.
 */
package app.sysinfo;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.device.Tracker;

/**
 * Reports named events with their parameters through the app's event tracker.
 */
public class ReportUtil {

    public static void report(Context context, String eventName, Map<String, String> params) {
        // The String map is copied into a new Map<String, Object>, the type the tracker takes, and
        // a null map stays null rather than becoming empty.
        Tracker.trackMapEvent(eventName, params == null ? null : new HashMap<String, Object>(params));
    }

    public static void reportEvent(Context context, String eventName) {
        report(context, eventName, null);
    }

    public static void reportEventValue(Context context, String eventName, String value) {
        Tracker.trackValue(eventName, value);
    }

    public static void sendReport(Context context, String eventName, String value) {
        reportEventValue(context, eventName, value);
    }

    public static void reportMap(Context context, String eventName, Map<String, String> params) {
        report(context, eventName, params);
    }

    // The event's parameters and its numeric value
    public static void reportMapWithMode(Context context, String eventName, Map<String, String> params, int value) {
        // params must not be null here, since the HashMap copy constructor throws on null.
        Map<String, Object> values = new HashMap<String, Object>(params);
        // Put after the copy, so a caller's own "value" entry is replaced: {"value":"x"} with 3
        // sends value=3.
        values.put("value", value);
        Tracker.trackMapEvent(eventName, values);
    }
}
