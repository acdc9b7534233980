package com.unity3d.ads;

/**
 * Stand-in for the Unity Ads SDK: only its version is asked for, and it names the stand-in.
 */
public class UnityAds {
    public static String getVersion() {
        return "stand-in";
    }
}
