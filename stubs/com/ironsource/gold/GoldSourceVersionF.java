package com.ironsource.gold;

import android.util.Log;

/**
 * Stand-in for the ironSource online-version SDK, which no registry serves: it logs what it is
 * started with. No network.
 */
public class GoldSourceVersionF {
    private static final GoldSourceVersionF instance = new GoldSourceVersionF();

    public static GoldSourceVersionF getInstance() {
        return instance;
    }

    public void initializeForOnline(String appKey, String mode) {
        Log.i("GoldSourceVersionF", "initializeForOnline " + appKey + " " + mode);
    }
}
