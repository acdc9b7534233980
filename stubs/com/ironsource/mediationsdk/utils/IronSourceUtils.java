package com.ironsource.mediationsdk.utils;

/**
 * Stand-in for the ironSource SDK's IronSourceUtils: only its version is asked for, and it names
 * the stand-in.
 */
public class IronSourceUtils {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
