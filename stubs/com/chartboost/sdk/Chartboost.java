package com.chartboost.sdk;

/**
 * Stand-in for the Chartboost SDK: only its version is asked for, and it names the stand-in.
 */
public class Chartboost {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
