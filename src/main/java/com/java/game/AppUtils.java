/*
 * Static helpers that the script bridge in Cocos calls: device and app facts, clipboard copy and
 * read, and intents that open apps, links, the store, share sheets and mail. getSystemInfo gathers
 * DeviceInfo values, the signing-certificate SHA-1 and the advertising ID into one JSON string.
 * The advertising ID comes from a background fetch started by fetchAdId, so it stays "" until that
 * fetch has finished. Every method reaches Android through getActivity, which returns the Cocos2dx
 * context, so these helpers need that context to exist first.
 */
package com.java.game;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class AppUtils{
	/**
	 * Empty until AdIdFetcher stores the advertising ID. getSystemInfo sends whatever value it
	 * holds at call time.
	 */
	static String IDFA = "";
	static String androidId = "";
	/**
	 * Handoff slot for copy: the copy thread reads the text from here.
	 */
	static String clipText = "";
	static String pendingText = "";
    static String extraValue;

    /**
     * Joins the installed package names, each followed by "/". For example, two packages a and b
     * give "a/b/". A null list gives "".
     */
    public static String listInstalledPackages(){
		PackageManager pm = AppUtils.getActivity().getPackageManager();
		List<PackageInfo> pinfo = pm.getInstalledPackages(0);
		String result = "";
		if(pinfo != null){
			for(int i=0;i<pinfo.size();i++){
				result += pinfo.get(i).packageName + "/";
			}
		}
		return result;
	}

	/**
	 * Lowercase hex of the raw bytes of the first signing certificate, two digits per byte.
	 * Returns "" if the app's own package is not found.
	 */
	public static String getSignatureHex(){
		try {
	        PackageInfo packageInfo = AppUtils.getActivity().getPackageManager().getPackageInfo(AppUtils.getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
	        Signature[] signatures = packageInfo.signatures;
	        byte[] cert = signatures[0].toByteArray();

	        StringBuffer sb = new StringBuffer();
	        for (final byte b : cert) {
	            // The mask turns a signed byte into 0 to 255. For example, byte -1 becomes 255 and
	            // prints "ff".
	            final int i = b & 0xff;
	            // Pads values below 16 to two digits. For example, 10 prints "0a" rather than "a".
	            if (i < 16) sb.append('0');
	            sb.append(Integer.toHexString(i));
	        }
	        return sb.toString();

	    } catch (PackageManager.NameNotFoundException e) {
	        e.printStackTrace();
            return "";
	    }
	}

    // 谷歌广告idfa
    static void fetchAdId() {
        // Each call creates a new single-thread executor to run the fetch.
        Executors.newSingleThreadExecutor().execute(new AdIdFetcher());
    }

    static void startClipboardRead() {
		// The thread reads the first clipboard item as text and passes it to onClipboardText. It
		// stops early if the clipboard is empty.
		new ClipboardReadThread().start();
	}

	/**
	 * Uppercase hex of the SHA-1 of the first signing certificate, 40 digits.
	 */
	public static String getSignatureSha1() {
		try {
			PackageInfo packageInfo = AppUtils.getActivity().getPackageManager().getPackageInfo(AppUtils.getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
			Signature[] signatures = packageInfo.signatures;
			byte[] cert = signatures[0].toByteArray();
			// The digest covers the whole encoded certificate, so the 20-byte SHA-1 becomes 40 hex
			// digits.
			byte[] publicKey = MessageDigest.getInstance("SHA1").digest(cert);
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < publicKey.length; i++) {
				String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
				// Adds the leading zero for bytes below 16. For example, 0x0A becomes "0A".
				if (appendString.length() == 1)
					hexString.append("0");
				hexString.append(appendString);
			}

			String sha1 = hexString.toString();
			DebugLog.debug("获取SHA1", sha1);
			return sha1;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}


    public static void UmengOnEvent(String key, String value){
    }

    static void copy(String text){
		// The text must be stored before the thread starts, because the thread reads clipText
		// rather than taking a parameter.
		clipText = text;
		new ClipboardCopyThread().start();
	}

	public static Context getActivity() {
		return Cocos2dxActivity.getContext();
	}

	/**
	 * Builds a JSON object from device facts, version values, the signature SHA-1, the advertising
	 * ID and the log flag. Because the map is a HashMap, key order in the output is not fixed.
	 */
	public static String getSystemInfo(){
		Map<String, Object> map = new HashMap<String, Object>();

		String os_ver = DeviceInfo.getOsVersion();
		int sdk_ver = DeviceInfo.getSdkVersion();
		String lang = DeviceInfo.getLocale(AppUtils.getActivity());
		String mrf = DeviceInfo.getManufacturer();
		String model = DeviceInfo.getModel();
		String network = DeviceInfo.getNetworkType(AppUtils.getActivity());
		String resolution = DeviceInfo.getScreenResolution(AppUtils.getActivity());
		int root = DeviceInfo.isRoot();
		String tz = DeviceInfo.getTimeZoneName();
		String imsi = DeviceInfo.getImsi(AppUtils.getActivity());
		String network_config = DeviceInfo.getProxyInfo();
		String aid = DeviceInfo.getAndroidId();
		String uid = DeviceInfo.getProcessUid();
		String ver = "1.0.1";
		// ver_code evaluates to 101. getVerInfo uses the same constant, so the two methods report
		// matching values.
		int ver_code = 1 + 100;
		// Uses the 40-character SHA-1 from getSignatureSha1.
		String pg_hash = AppUtils.getSignatureSha1();

		map.put("sdk_ver", sdk_ver);															// sdk版本
		map.put("os_ver", os_ver);																// 操作系统版本
		map.put("lang", lang);																	// 系统语言
		map.put("mrf", mrf);																	// 手机制造商
		map.put("model", model);																// 手机型号
		map.put("network", network);															// 网络类型
		map.put("resolution", resolution);														// 手机分辨率
		map.put("root", root);																	// 是否root
		map.put("tz", tz);																		// 时区
		map.put("imsi", imsi);																	// sim卡的国家码
		map.put("network_config", network_config);												// 网络代理信息
		map.put("aid", aid);																	// ANDROID ID
		map.put("uid", uid);																	// 获取进程Uid
		map.put("ver", ver);																	// 版本
		map.put("ver_code", ver_code);															// 版本号
		map.put("pg_hash", pg_hash);															// 签名信息
		map.put("idfa", IDFA);																	// 谷歌广告idfa
		map.put("isLog", AdConfig.logEnabled);

		map.put("cheack", true);

		// Number and boolean values stay JSON numbers and booleans. They are not turned into
		// strings.
		return new JSONObject(map).toString();
	}


	public static String getVerInfo(){

		Map<String, Object> map = new HashMap<String, Object>();

		String ver = "1.0.1";
		int ver_code = 1 + 100;

		map.put("ver", ver);																	// 版本
		map.put("ver_code", ver_code);															// 版本号

		return new JSONObject(map).toString();
	}

	/**
	 * Returns 1 if a package with exactly this name is installed and 0 otherwise. A null list also
	 * gives 0.
	 */
	public static int isAvilible(String packageName) {
		final PackageManager packageManager = AppUtils.getActivity().getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.equals(packageName))
					return 1;
			}
		}
		return 0;
	}

    public static void openApp(String packageName) {
        PackageManager packageManager = AppUtils.getActivity().getPackageManager();
        // Returns null when the package has no launcher activity: nothing is opened then.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            AppUtils.getActivity().startActivity(intent);
        }
    }

    static void openShare(String text){
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		// Wraps the send intent in a chooser titled "Invite", so the user always picks the target
		// app.
		shareIntent = Intent.createChooser(shareIntent, "Invite");
		AppUtils.getActivity().startActivity(shareIntent);
	}

	public static void openUrl(String url){
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// No exception is caught here, so a URL that no app can view makes startActivity throw to
		// the caller.
		AppUtils.getActivity().startActivity(intent);
	}

	/**
	 * Opens the market details page for packageId. An empty or null packageId does nothing. A
	 * non-empty storePackage restricts the intent to that store app. Any failure, such as no
	 * matching store, is caught and printed.
	 */
	static void openMarket(String packageId,String storePackage){
		try{
			if (TextUtils.isEmpty(packageId)) {
			    return;
			}
			Uri uri = Uri.parse("market://details?id=" + packageId);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			if (!TextUtils.isEmpty(storePackage)) {
			    intent.setPackage(storePackage);
			}
			// Starts the store in a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AppUtils.getActivity().startActivity(intent);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public static void sendEmail(String address,String subject,String text){
		//指定邮件地址,使用uri格式
		Intent data=new Intent(Intent.ACTION_SENDTO);
		// ACTION_SENDTO with a mailto URI limits the handlers to mail apps.
		data.setData(Uri.parse("mailto:"+address));
		data.putExtra(Intent.EXTRA_SUBJECT,subject);
		data.putExtra(Intent.EXTRA_TEXT,text);
        AppUtils.getActivity().startActivity(data);
	}


	static void onClipboardText(String text) {
    }

    static void prepareAds(){
	}

    public static void init(Context context, String value) {
    }

    static int isLoadInters() {
        // Always reports 0.
        return 0;
    }

    /**
     * Maps an ad platform code to a short tag. For example, 2 gives "adm". Any code not listed,
     * such as 3, gives "".
     */
    static String getAdPlatformName(int platform) {
        String platformName = "";
        switch (platform) {
            case 1:
                platformName = "fb";
                break;

            case 2:
                platformName = "adm";
                break;

            case 5:
                platformName = "al";
                break;

            case 6:
                platformName = "mig";
                break;

            case 10:
                platformName = "tp";
                break;

            case 11:
                platformName = "is";
                break;

            case 12:
                platformName = "un";
                break;


            case 15:
                platformName = "csj";
                break;
        }
        return platformName;
    }

	static String getAdChannel(Context context) {
		return "";
	}


}
