package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for Pangle's TTAdManager: its version names the stand-in.
 */
public class TTAdManager {
    public String getSDKVersion() {
        return "stand-in";
    }
}
