package com.facebook.ads.internal.api;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's BuildConfigApi: only its version is asked for, and it
 * names the stand-in.
 */
public class BuildConfigApi {
    public static String getVersionName(Context context) {
        return "stand-in";
    }
}
