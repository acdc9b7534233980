/*
 * Static entry points that the script side of the game calls. Most of them pass straight through
 * to AppUtils. send runs in the other direction: it evaluates a script string in the JavaScript
 * engine, which is how native events such as Back reach the game. Several methods have empty
 * bodies and return without doing anything.
 */
package com.java.game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos {
	public static void closeBanner(){
	}

	public static void copy(String text){
		AppUtils.copy(text);
	}

	public static void exitApp(){
		// Ends the whole process at once, with status 0, without finishing the activity first.
		System.exit(0);
	}

	public static String getSKey(){
		return AdConfig.sKey;
	}

	public static String getSystemInfo(){
		return AppUtils.getSystemInfo();
	}

	public static String getVerInfo(){
		return AppUtils.getVerInfo();
	}	

	public static int isAvilible(String packageName){
		return AppUtils.isAvilible(packageName);
	}

	public static int isLoadInters(){
		return AppUtils.isLoadInters();
	}

	/**
	 * Opens the Play Store details page for packageId. It does nothing if packageId is empty, and
	 * any failure is caught and printed.
	 */
	public static void jumpShop(String packageId){
		try{
			if (TextUtils.isEmpty(packageId)) {
			    return;
			}
			Uri uri = Uri.parse("market://details?id=" + packageId);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			if (!TextUtils.isEmpty("com.android.vending")) {
			    intent.setPackage("com.android.vending");
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AppUtils.getActivity().startActivity(intent);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public static void openApp(String packageName){
		AppUtils.openApp(packageName);
	}

	public static void openBanner(String argMap){
	}

	public static void openInters(){
	}

	public static void openShare(String text){
		AppUtils.openShare(text);
	}

	public static void openUrl(String url){
		AppUtils.openUrl(url);
	}

	public static void openVideo(){
	}

	public static void preloadInters(String argMap){
	}

	public static void preloadVideo(String argMap){
	}

	/**
	 * Runs the given JavaScript source in the Cocos engine. KeyDownTask uses it to report the Back
	 * key.
	 */
	public static void send(String script){
		Cocos2dxJavascriptJavaBridge.evalString(script);
	}
	
	public static void sendEmail(final String sendto, final String subject,final String text){
		AppUtils.sendEmail(sendto,subject,text);
	}

	public static void setMaxUID(String maxuid){
	}

	public static void shake(int millis){
		Vibrator vibrator = (Vibrator) AppUtils.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrates for millis milliseconds.
		vibrator.vibrate(millis);
	}

	public static void UmengOnEvent(String key, String value){
		AppUtils.UmengOnEvent(key,value);
	}

}
