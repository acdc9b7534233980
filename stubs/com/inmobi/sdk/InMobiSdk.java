package com.inmobi.sdk;

/**
 * Stand-in for the InMobi SDK: only its version is asked for, and it names the stand-in.
 */
public class InMobiSdk {
    public static String getVersion() {
        return "stand-in";
    }
}
