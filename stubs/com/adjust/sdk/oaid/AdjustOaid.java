package com.adjust.sdk.oaid;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Adjust's OAID plugin. There is no OAID provider here: it reads nothing and logs
 * the call.
 */
public class AdjustOaid {

    public static void readOaid(Context context) {
        Log.i("AdjustOaid", "readOaid");
    }
}
