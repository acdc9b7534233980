package com.unity3d.sdk.core;

import androidx.multidex.MultiDexApplication;

import startup.USdkInitializer;

public class WebViewApp extends MultiDexApplication {

	
	@Override
	public void onCreate() {
		super.onCreate();
		
		USdkInitializer.getInstance().init(this);
		
	}
	
}
