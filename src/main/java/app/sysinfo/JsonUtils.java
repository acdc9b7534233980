/*
 * Typed getters over JSONObject that return the caller's default when the key is absent or its
 * value cannot be read as the requested type, catching the exception instead of throwing. A null
 * data object also yields the default, because the resulting NullPointerException is caught too.
 */
package app.sysinfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    public static boolean getBoolean(JSONObject data, String key, boolean defValue) {
        try {
            if (data.has(key)) {
                // org.json coerces where it can, so the string "true" yields true, while a value
                // it cannot convert falls back to defValue.
                return data.getBoolean(key);
            }
        } catch (Exception ignored) {
        }
        return defValue;
    }

    public static double getDouble(JSONObject data, String key, double defValue) {
        try {
            if (data.has(key)) {
                return data.getDouble(key);
            }
        } catch (Exception ignored) {
        }
        return defValue;
    }

    public static int getInt(JSONObject data, String key, int defValue) {
        try {
            if (data.has(key)) {
                // getInt truncates a double such as 3.9 to 3 and parses numeric strings such as
                // "7".
                return data.getInt(key);
            }
        } catch (Exception ignored) {
        }
        return defValue;
    }

    public static JSONArray getJSONArray(JSONObject data, String key, JSONArray defValue) {
        try {
            if (data.has(key)) {
                return data.getJSONArray(key);
            }
        } catch (Exception ignored) {
        }
        return defValue;
    }

    public static JSONObject getJSONObject(JSONObject data, String key, JSONObject defValue) {
        try {
            if (data.has(key)) {
                return data.getJSONObject(key);
            }
        } catch (Exception ignored) {
        }
        return defValue;
    }

    public static long getLong(JSONObject data, String key, long defValue) {
        try {
            if (data.has(key)) {
                return data.getLong(key);
            }
        } catch (Exception ignored) {
        }
        return defValue;
    }

    public static String getString(JSONObject data, String key, String defValue) {
        try {
            if (data.has(key)) {
                // Non-string values come back in string form, for example 5 becomes "5", so this
                // seldom falls back once the key exists.
                return data.getString(key);
            }
        } catch (Exception ignored) {
        }
        return defValue;
    }
}
