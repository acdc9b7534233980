package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Cocos Creator's helper: game-thread work runs on the main looper.
 */
public class CocosHelper {

    public static void runOnGameThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
