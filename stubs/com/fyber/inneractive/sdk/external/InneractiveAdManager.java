package com.fyber.inneractive.sdk.external;

/**
 * Stand-in for the Fyber (DT Exchange) SDK's InneractiveAdManager: only its version is asked for,
 * and it names the stand-in.
 */
public class InneractiveAdManager {
    public static String getVersion() {
        return "stand-in";
    }
}
