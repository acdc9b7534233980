package adtracking;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's JSON mapper (SdkInitializer.getAdTracker()): model objects to JSON and back over gson,
 * each field under its Java name.
 */
public class AdTracker {
    private static final String TAG = "AdTracker";
    /**
     * Static, so configure() affects every instance.
     */
    private static boolean verbose = false;

    private final Gson gson = new Gson();

    // The tracker key (settings: quaternary) is only logged as set or not; verbose logs each mapping
    public static void configure(String trackerKey, boolean verboseLog) {
        verbose = verboseLog;
        // Only whether a key was given is logged, never the key.
        Log.v(TAG, "configured, key " + (trackerKey == null || trackerKey.isEmpty() ? "empty" : "set"));
    }

    public <T> T fromJson(String json, Class<T> type) {
        // With verbose on, the whole JSON input is logged.
        if (verbose) {
            Log.v(TAG, type.getName() + " from " + json);
        }
        // Gson returns null for a null or empty string.
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        if (verbose) {
            Log.v(TAG, type + " from " + json);
        }
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        String json = gson.toJson(value);
        if (verbose) {
            Log.v(TAG, "to " + json);
        }
        return json;
    }
}
