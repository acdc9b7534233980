package com.maticoo.sdk.core;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Maticoo ads SDK: it logs the activity lifecycle it is told of.
 */
public class MaticooAds {
    public static void onPause(Activity activity) {
        Log.i("MaticooAds", "onPause " + activity);
    }

    public static void onResume(Activity activity) {
        Log.i("MaticooAds", "onResume " + activity);
    }
}
