/*
 * Writes a debug log line, with title as the tag, only while AdConfig.logEnabled is true.
 */
package com.java.game;

import android.util.Log;

class DebugLog {
    static void debug(String title, String info) {
        if (AdConfig.logEnabled) {
            Log.d(title, info);
        }
    }
}
