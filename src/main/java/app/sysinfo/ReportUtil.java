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
        Tracker.trackMapEvent(eventName, params == null ? null : new HashMap<String, Object>(params));
    }
}
