/*
 * Static helpers that read facts about the running app, its APK file and the device from the
 * Context, PackageManager, Locale and Build. The version helpers share getPackageInfo, which
 * returns null when the package lookup fails.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import network.StringCodec.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

/**
 * 设备信息
 */
class DeviceInfo {
	/**
	 * 判断当前应用程序是否是debug状态
	 */
	public static boolean isDebuggable(Context context) {
		ApplicationInfo info = context.getApplicationInfo();
		// FLAG_DEBUGGABLE is a single bit of flags, so the other bits set in flags do not change
		// the result.
		return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * 获取包信息
	 *
	 * @return 如果失败则返回null
	 */
	public static PackageInfo getPackageInfo(final Context context) {
		PackageInfo pi = null;
		PackageManager pm = context.getPackageManager();
		try {

			pi = pm.getPackageInfo(context.getPackageName(),
					0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return pi;
	}

	/**
	 * 获取应用程序版本号
	 */
	public static int getVersionCode(Context context) {
		int code = 0;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				// API 28 and later expose the long version code. Passing it through String and
				// parseInt throws when it exceeds int range, and the catch then leaves 0, as it
				// also does when getPackageInfo returns null.
				code = Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
			} else
				code = Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
		} catch (Exception e) {
		}
		return code;
	}

	/**
	 * 获取应用程序包名
	 */
	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * 获取当前系统语言
	 *
	 * @return 语言代码
	 */
	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * 获取应用程序版本名
	 */
	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}

	/**
	 * 获取apk文件的注释
	 *
	 * @param context 上下文
	 */
	public static String getApkComment(Context context) {
		File f = new File(context.getPackageCodePath());
		String comment = StringDecoder.decode(new byte[]{}, "");
		try {

			// ZipFile.getComment exists from API 19, so on older releases the decoded default is
			// returned unchanged; that default is also kept if opening or reading the APK throws
			// IOException.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				ZipFile zipFile = new ZipFile(f);
				comment = zipFile.getComment();
				zipFile.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return comment;
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Android id of the device
	 */
	public static String getDeviceId(Context context) {
		return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
	}

	/**
	 * Low-memory device
	 */
	public static boolean isLimitedMode(Context context) {
		return ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice();
	}
}
