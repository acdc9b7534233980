/*
 * Static helpers that read the debuggable flag, package info, version code and manifest metadata,
 * plus typed get and put on one SharedPreferences file. The file is opened lazily from the first
 * non-null context and cached in a static field, so later calls reuse it whatever context they
 * pass. Every getter returns its default and every setter does nothing when the context is null.
 * Writes use commit, which blocks until the value is saved.
 */
package app.sdk;

import network.StringCodec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Silences the lint warning that recommends apply() over the commit() calls used by every setter.
 */
@SuppressLint("ApplySharedPref")
public class PrefsHelper {

    /**
     * Set once by getSharedPreferences and shared by all later reads and writes.
     */
    private static SharedPreferences prefs;

    /**
     * Tests the FLAG_DEBUGGABLE bit in the application flags; initSdks uses the result to choose
     * verbose logging.
     */
    public static boolean isDebuggable(Context context) {
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

    /**
     * Returns null when the package manager reports NameNotFoundException, after printing the
     * stack trace.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * From API 28 the long version code is turned into a string and parsed as an int.
     * Integer.parseInt throws NumberFormatException when that long exceeds int range, for example
     * any value of 2^31 or more.
     */
    public static int getVersionCode(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode())) :
                Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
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

    public static void putInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * Synchronized so concurrent first calls open the file only once. The file name is the package
     * name plus a fixed suffix, opened in MODE_PRIVATE.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + StringCodec.StringDecoder.c(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Starts from an empty string and keeps it when the lookup throws, including a
     * NullPointerException from a missing metaData bundle. A key absent from the bundle yields
     * null from Bundle.getString.
     */
    public static String getMetaDataString(Context context, String key) {
        String value = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The boxed default is unboxed for SharedPreferences.getBoolean, so a null default throws
     * NullPointerException whenever the context is non-null.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getBoolean(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getLong(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getString(key, defValue);
    }

    public static void putFloat(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }


    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }
}
