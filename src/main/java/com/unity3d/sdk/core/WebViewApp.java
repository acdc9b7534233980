/*
 * Application class that runs the base setup first, then starts the SDK initializer with itself.
 */
package com.unity3d.sdk.core;

import androidx.multidex.MultiDexApplication;

public class WebViewApp extends MultiDexApplication {

	
	@Override
	public void onCreate() {
		super.onCreate();
		
		init.SdkInitializer.getInstance().initialize(this);
		
	}
	
}
