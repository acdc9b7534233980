package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK: only its version is asked for, and it names the stand-in.
 */
public class Tapjoy {
    public static String getVersion() {
        return "stand-in";
    }
}
