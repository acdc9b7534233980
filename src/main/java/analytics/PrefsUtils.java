package analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import network.StringCodec.StringDecoder;

@SuppressLint({"ApplySharedPref"})
public class PrefsUtils {
    private static SharedPreferences preferences;

    // 2 is ApplicationInfo.FLAG_DEBUGGABLE
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & 2) != 0;
    }

    public static float getFloat5(Context context, String str, float f) {
        if (context == null) {
            return f;
        }
        return getSharedPreferences(context).getFloat(str, f);
    }

    public static int getInt5(Context context, String str, int i) {
        if (context == null) {
            return i;
        }
        return getSharedPreferences(context).getInt(str, i);
    }

    public static void putJsonValue(JSONObject json, String str, Object obj) {
        try {
            if (!(obj instanceof Double) || !((Double) obj).isNaN()) {
                json.put(str, obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putString4(Context context, String str, String str2) {
        if (context != null) {
            getSharedPreferences(context).edit().putString(str, str2).commit();
        }
    }

    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(new byte[]{}, ""), 0);
        }
        return preferences;
    }

    public static Map<String, String> parseJsonToMap(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(str);
            Map<String, String> hashMap = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!TextUtils.isEmpty(key)) {
                    String value;
                    if (json.has(key)) {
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

    public static Boolean getBoolean5(Context context, String str, Boolean bool) {
        if (context == null) {
            return bool;
        }
        return Boolean.valueOf(getSharedPreferences(context).getBoolean(str, bool.booleanValue()));
    }

    public static void putFloat4(Context context, String str, float f) {
        if (context != null) {
            getSharedPreferences(context).edit().putFloat(str, f).commit();
        }
    }

    public static void putJsonBoolean(JSONObject json, String str, boolean z) {
        try {
            json.put(str, z);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long getLong5(Context context, String str, long j) {
        if (context == null) {
            return j;
        }
        return getSharedPreferences(context).getLong(str, j);
    }

    public static void putBoolean4(Context context, String str, boolean z) {
        if (context != null) {
            getSharedPreferences(context).edit().putBoolean(str, z).commit();
        }
    }

    public static void putJsonLong(JSONObject json, String str, long j) {
        try {
            json.put(str, j);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putInt4(Context context, String str, int i) {
        if (context != null) {
            getSharedPreferences(context).edit().putInt(str, i).commit();
        }
    }

    public static void putLong4(Context context, String str, long j) {
        if (context != null) {
            getSharedPreferences(context).edit().putLong(str, j).commit();
        }
    }

    public static void putJsonInt(JSONObject json, String str, int i) {
        try {
            json.put(str, i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getString5(Context context, String str, String str2) {
        if (context == null) {
            return str2;
        }
        return getSharedPreferences(context).getString(str, str2);
    }

    public static void putJsonString(JSONObject json, String str, String str2) {
        try {
            json.put(str, str2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putJsonDouble(JSONObject json, String str, double d) {
        try {
            json.put(str, d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
