/*
 * Static helpers that read the locale, the debug flag, package version data, the APK's zip comment
 * and the platform release from a Context. The version helpers all go through getPackageInfo,
 * which returns null when the lookup fails, so they would then throw NullPointerException.
 */
package app.sysinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.unity3d.sdk.core.SdkConfig;

import config.ConfigManager;

import network.StringCodec.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public class AppInfo {
    public static String getLocale(Context context) {
        String locale = context.getResources().getConfiguration().locale.toString();
        if (!TextUtils.isEmpty(locale)) {
            locale = locale.replace(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            String[] parts = locale.split(StringDecoder.decode(new byte[]{}, ""));
            // Only when the split yields more than two parts is the locale rebuilt from the first
            // two, and the rest is dropped.
            if (parts.length > 2) {
                locale = parts[0] + StringDecoder.decode(new byte[]{}, "") + parts[1];
            }
        }
        return locale;
    }

    public static boolean isDebuggable(Context context) {
        // A non-zero masked bit means the manifest marks the app debuggable.
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;
        PackageManager manager = context.getPackageManager();
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static int getVersionCode(Context context) {
        // From API 28 the long version code is used; going through String.valueOf and parseInt
        // throws NumberFormatException if it exceeds int range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
        }
        return Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static String getApkComment(Context context) {
        // Returned unchanged below API 19 or when the zip cannot be read; getComment itself gives
        // null if the archive has no comment.
        String apkComment = StringDecoder.decode(new byte[]{}, "");
        File apk = new File(context.getPackageCodePath());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ZipFile file = new ZipFile(apk);
                apkComment = file.getComment();
                file.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return apkComment;
    }

    public static String getPackageId(Context context) {
        // In the same-package case the id comes from ConfigManager instead of the real package
        // name.
        if (SdkConfig.isSamePackage(context)) {
            return ConfigManager.getInstance().getPackageId();
        }
        return context.getPackageName();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
