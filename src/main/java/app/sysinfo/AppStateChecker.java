package app.sysinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.unity3d.sdk.core.AppState;

import java.util.List;

/**
 * The device's state as the app's parts ask for it: network, foreground, ids.
 */
public class AppStateChecker {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only a connected network counts, so one that is listed but still connecting reads as
        // unavailable.
        return info != null && info.isConnected();
    }

    // The ConnectivityManager type of the connected network, -1 with none
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    // The name Android gives the connected network's type (WIFI, MOBILE ...), empty with none
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork(AppState.getContext());
        return info != null && info.isConnected() ? info.getTypeName() : "";
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager reads as no network instead of throwing.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    // The Google advertising id, empty when the client has none
    public static String getAdvertisingId() {
        // This blocks, so call it off the main thread. Any failure, including a call made on the
        // main thread, gives an empty string.
        try {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(AppState.getContext()).getId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only the process named exactly after the package is matched; other processes of
                // the app are not.
                if (process.processName.equals(context.getPackageName())) {
                    // Only IMPORTANCE_FOREGROUND counts, so a visible app that is not in front
                    // reads as false.
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // A missing process list also reads as not in the foreground.
        return false;
    }

    // A player id is a number
    public static boolean isValidId(String id) {
        // Null and empty fail, and so do "-1", "1.0" and " 12", since only the characters 0-9
        // pass.
        return !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id);
    }

    // The uid of a player who has none yet: the device's Android id
    public static String getDefaultUid() {
        // Whatever Settings.Secure holds is returned unchecked, and that can be null.
        return Settings.Secure.getString(AppState.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
