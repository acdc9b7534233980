package app.sysinfo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.unity3d.sdk.core.AppState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import analytics.PrefsUtils;
import app.sdk.PrefsHelper;

/**
 * The app's preferences by type, meta-data and process checks. Preferences live in the one
 * preference file of app.sdk.PrefsHelper; a key that holds a value of another type reads as the
 * default.
 */
public class AppUtils {

    /**
     * This is true only in the process named exactly as the package, not in one with a ":suffix".
     * It is false when the process list is missing.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return context.getPackageName().equals(process.processName);
                }
            }
        }
        return false;
    }

    public static String getMetaDataString(Context context, String key) {
        return PrefsHelper.getMetaDataString(context, key);
    }

    public static String getString(Context context, String key, String defValue) {
        try {
            return PrefsHelper.getString(context, key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void setString(Context context, String key, String value) {
        PrefsHelper.putString(context, key, value);
    }

    public static long getLong(Context context, String key, long defValue) {
        try {
            return PrefsHelper.getLong(context, key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void setLong(Context context, String key, long value) {
        PrefsHelper.putLong(context, key, value);
    }

    public static int getInt(Context context, String key, int defValue) {
        try {
            return PrefsHelper.getInt(context, key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void setInt(Context context, String key, int value) {
        PrefsHelper.putInt(context, key, value);
    }

    public static float getFloat(Context context, String key, float defValue) {
        try {
            return PrefsHelper.getFloat(context, key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void setFloat(Context context, String key, float value) {
        PrefsHelper.putFloat(context, key, value);
    }

    public static Boolean getBoolean(Context context, String key, Boolean defValue) {
        try {
            return PrefsHelper.getBoolean(context, key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void setBoolean(Context context, String key, boolean value) {
        PrefsHelper.putBoolean(context, key, value);
    }

    public static int dpToPx(Context context, int dp) {
        // The + 0.5f rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5 px,
        // while 10 dp at 2.625 is 26.25, giving 26 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // Seconds since the epoch, the time stamp the event upload works in
    public static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static void openUrl(Activity activity, String url) {
        try {
            // Any failure, such as no app for the link or a null url, is printed and ignored.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The package's store page; the url when no store takes it
    public static void openStoreOrUrl(Activity activity, String packageName, String url) {
        try {
            // openStorePage throws when no app takes a market: link; only then is the url tried,
            // and an empty url means nothing opens.
            openStorePage(activity, packageName, null);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(url)) {
                openUrl(activity, url);
            }
        }
    }

    // A text file of the app's own, in its files folder (or its cache folder when not internal); null when it can't be read
    public static String readFile(Context context, String name, boolean internal) {
        File file = new File(internal ? context.getFilesDir() : context.getCacheDir(), name);
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The text is decoded as UTF-8, the same charset writeFile encodes with.
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public static void writeFile(Context context, String name, String content, boolean internal) {
        File file = new File(internal ? context.getFilesDir() : context.getCacheDir(), name);
        // Opening the stream truncates the file first, so a null content still leaves it empty;
        // the failure is only logged.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Logger.verbose("AppUtils", e.toString());
        }
    }

    // Milliseconds the package has spent in the foreground, by the usage stats of the whole record
    public static float getForegroundTime(String packageName) {
        UsageStatsManager usm = (UsageStatsManager) AppState.getContext().getSystemService(Context.USAGE_STATS_SERVICE);
        // A begin time of 0 asks for every record the system keeps. Without usage access the
        // package is missing from the map, and the result is 0; see isOpAllowed.
        UsageStats stats = usm.queryAndAggregateUsageStats(0, System.currentTimeMillis()).get(packageName);
        return stats == null ? 0 : stats.getTotalTimeInForeground();
    }

    // Whether the user let this app read usage stats (a special access, not a runtime permission)
    public static boolean isOpAllowed() {
        Context context = AppState.getContext();
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED gives false.
        return ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Context.checkSelfPermission needs API level 23 or higher.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // A flat JSON object as a map of strings (analytics.PrefsUtils reads it), without empty keys; null when the text is empty or no JSON object
    public static Map<String, String> parseJsonToMap(String json) {
        return PrefsUtils.parseJsonToMap(json);
    }

    // True for the given percentage of calls
    public static boolean shouldSample(float percent) {
        // Math.random is in [0, 1), so 0 never passes, 100 always passes, and 12.5 passes about
        // one call in eight.
        return Math.random() * 100 < percent;
    }

    // The store page of a package, with the user id as its install referrer
    public static void openStorePage(Activity activity, String packageName, String userId) {
        String url = "market://details?id=" + packageName;
        if (userId != null && !userId.isEmpty()) {
            // The id is encoded so that & or = in it can't split the query; for example, "a&b"
            // becomes "a%26b".
            url += "&referrer=" + Uri.encode(userId);
        }
        // Without an app for market: links this throws, and openStoreOrUrl relies on that to fall
        // back.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
