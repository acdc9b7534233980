/*
 * Reads device and environment facts for AppUtils.getSystemInfo: OS and SDK version, locale, maker
 * and model, network type, screen size, root and proxy or VPN state, time zone, Android ID and
 * process uid. Each method is a standalone static query. Most return plain strings or 0/1 flags,
 * and detection failures fall back to 0 or a default value instead of throwing. getAndroidId also
 * stores its result in AppUtils.androidId, so that field is filled only after it has run.
 */
package com.java.game;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {

	public static String getAndroidId() {
		// Stores the result as well as returning it.
		AppUtils.androidId = Settings.Secure.
				getString(AppUtils.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
		return AppUtils.androidId;
				
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static String getLocale(Context context) {
		Locale mLocale;
		// From API 24 the configuration holds a list of locales, and the first one is the main
		// choice. Older versions expose a single locale field.
		if (Build.VERSION.SDK_INT >= 24) {

			mLocale = context.getResources().getConfiguration().getLocales().get(0);

		}else {

			mLocale = context.getResources().getConfiguration().locale;
		}
		// Locale.toString gives a form such as "en_US".
		return mLocale.toString();
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * Returns "WIFI" or "MOBILE" for a connected network of that type. Any other connected type,
	 * such as Ethernet, and the no-network case both give "NONE".
	 */
	public static String getNetworkType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
	      int type = activeNetworkInfo.getType();
	      if (type == (ConnectivityManager.TYPE_WIFI)) {
	        return "WIFI";
	      } else if (type == (ConnectivityManager.TYPE_MOBILE)) {
	        return "MOBILE";
	      } else {
	        return "NONE";
	      }
	    }
	    return "NONE";
	}

	public static String getScreenResolution(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		DisplayMetrics metrics = new DisplayMetrics();
		// The metrics start the width and height. On many devices they leave out system bar areas,
		// and the raw size below replaces them where it can be read.
		display.getMetrics(metrics);

		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		// API 14 to 16: raw size through hidden methods
		if (Build.VERSION.SDK_INT >= 14 &&
				Build.VERSION.SDK_INT < 17) {
			try {
				// These methods are called by reflection. If the call fails, the size from the
				// metrics is kept.
				width = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
				height = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// API 17 and above: real size
		if (Build.VERSION.SDK_INT >= 17) {
			try {
				Point realSize = new Point();
				Class<?>[] parameterTypes = new Class[] { Point.class };
				Display.class.getMethod("getRealSize", parameterTypes).invoke(display, realSize);
				width = realSize.x;
				height = realSize.y;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Formatted as "width,height", for example "1080,2340".
		return width + "," + height;
	}

	public static String getTimeZoneName() {
		// The short display name for standard time, since daylight time is not requested.
		return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
	}

	/**
	 * Returns 1 if an su binary exists at either of the two usual system paths, and 0 otherwise. A
	 * failed check also gives 0.
	 */
	public static int isRoot() {
		int rooted = 0;
		try{
			if ((new File("/system/bin/su").exists())||(new File("/system/xbin/su").exists())) {
				rooted = 1;
			}else{
				rooted = 0;
			}
		}catch(Exception e){

		}
		return rooted;

	}

	public static String getImsi(Context context) {
		return "";
	}

	private static int isProxyEnabled(Context context) {
		String proxyAddress;
		int proxyPort;
		if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
		    proxyAddress = System.getProperty("http.proxyHost");
		    String portStr = System.getProperty("http.proxyPort");
		    // A missing port property becomes -1, which the return line treats as no proxy.
		    proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
		} else {
		    proxyAddress = Proxy.getHost(context);
		    proxyPort = Proxy.getPort(context);
		}
		// Reports 1 only when both a host and a port are set.
		return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1) ? 1:0;
	}

	/**
	 * Returns 1 if any interface named tun0 or ppp0 is up and has at least one address. Otherwise
	 * it returns 0, including when listing interfaces fails.
	 */
	public static int isVpnActive() {
	    try {
	        // 获取网络列表
	        Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
	        if(niList != null)
	        {
	            // 循环网络列表
	            for (NetworkInterface intf : Collections.list(niList))
	            {
	                // 判断是否有效可用
	                if(!intf.isUp() || intf.getInterfaceAddresses().size() == 0)
	                {
	                    // Down interfaces and interfaces without addresses are skipped, so a
	                    // leftover tunnel that is idle does not count.
	                    continue;
	                }

	                // 判断网卡名是tun0或ppp0
	                if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName()))
	                {
	                    return 1;
	                }
	            }
	        }
	    }
	    catch (Throwable e)
	    {
	        e.printStackTrace();
	    }

	    return 0;
	}

	/**
	 * Lists "Proxy" and/or "VPN" in bracket form, such as "[Proxy, VPN]".
	 */
	public static String getProxyInfo() {
        ArrayList<String> netconfig = new ArrayList<String>();
        if (isProxyEnabled(AppUtils.getActivity()) == 1) {
            netconfig.add("Proxy");
        }
        if (isVpnActive() == 1) {
            netconfig.add("VPN");
        }
        if (netconfig.size()<1){
            // With neither detected, the list holds one empty string, so toString gives "[]".
            netconfig.add("");

        }
    return netconfig.toString();
    }

    /**
     * 获取进程Uid
     */
    public static String getProcessUid() {
        ActivityManager am = (ActivityManager) AppUtils.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        ApplicationInfo applicationInfo = AppUtils.getActivity().getApplicationInfo();
        List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();
        // The list can be null: no process matches then.
        if (processList == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo process : processList) {
            if (process.processName != null && process.processName.equals(applicationInfo.processName)) {
                return String.valueOf(process.uid);
            }
        }
        return "";
    }
}
