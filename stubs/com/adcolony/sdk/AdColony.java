package com.adcolony.sdk;

/**
 * Stand-in for the AdColony SDK: only its version is asked for, and it names the stand-in.
 */
public class AdColony {
    public static String getSDKVersion() {
        // This gives a fixed string, unlike AdColony, which reports its real SDK version.
        return "stand-in";
    }
}
