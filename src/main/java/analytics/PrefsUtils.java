/*
 * Typed helpers over one SharedPreferences file, plus JSON put helpers that do not throw. With a
 * null context, each storage getter returns the supplied default and each setter does nothing.
 * Setters use commit, which writes synchronously. The preferences object is built on first use
 * from the package name plus a decoded suffix and cached in a static field, so contexts passed
 * later do not change which file is used. Each JSON helper catches and prints any exception, so
 * callers never see a failed put. parseJsonToMap turns a flat JSON object into a map of strings.
 */
package analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import network.StringCodec.StringDecoder;

/**
 * The lint warning is suppressed because the setters call commit instead of apply.
 */
@SuppressLint({"ApplySharedPref"})
public class PrefsUtils {
    // Cached by the first getSharedPreferences call, shared by every helper and never reset.
    private static SharedPreferences preferences;

    public static boolean isDebuggable(Context context) {
        // True when the FLAG_DEBUGGABLE bit is set in the application flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static float getFloat(Context context, String key, float defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getFloat(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getInt(key, defValue);
    }

    public static void putJsonValue(JSONObject json, String key, Object value) {
        try {
            // A NaN Double is skipped. Other values, including infinite doubles, go to put, and
            // any exception it throws is caught below.
            if (!(value instanceof Double) || !((Double) value).isNaN()) {
                json.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putString(Context context, String key, String value) {
        if (context != null) {
            getSharedPreferences(context).edit().putString(key, value).commit();
        }
    }

    // Synchronized, so two threads that arrive at the same time on first use create only one
    // instance; the first caller's context decides the file.
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static Map<String, String> parseJsonToMap(String text) {
        // Null or empty input returns null rather than an empty map, and so does any parse error.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            Map<String, String> hashMap = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Entries with an empty key are dropped.
                if (!TextUtils.isEmpty(key)) {
                    String value;
                    if (json.has(key)) {
                        // getString turns non-string values into text, so {"a":1} maps a to "1".
                        value = json.getString(key);
                    } else {
                        value = "";
                    }
                    hashMap.put(key, value);
                }
            }
            return hashMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Boolean getBoolean(Context context, String key, Boolean defValue) {
        if (context == null) {
            return defValue;
        }
        // defValue must be non-null when a context is given, because it is unboxed here.
        return Boolean.valueOf(getSharedPreferences(context).getBoolean(key, defValue.booleanValue()));
    }

    public static void putFloat(Context context, String key, float value) {
        if (context != null) {
            getSharedPreferences(context).edit().putFloat(key, value).commit();
        }
    }

    public static void putJsonBoolean(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long getLong(Context context, String key, long defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getLong(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context != null) {
            getSharedPreferences(context).edit().putBoolean(key, value).commit();
        }
    }

    public static void putJsonLong(JSONObject json, String key, long value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putInt(Context context, String key, int value) {
        if (context != null) {
            getSharedPreferences(context).edit().putInt(key, value).commit();
        }
    }

    public static void putLong(Context context, String key, long value) {
        if (context != null) {
            getSharedPreferences(context).edit().putLong(key, value).commit();
        }
    }

    public static void putJsonInt(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getString(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getString(key, defValue);
    }

    public static void putJsonString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putJsonDouble(JSONObject json, String key, double value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
