package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle SDK (TTAdSdk): only its ad manager's version is asked for.
 */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
