package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for Cocos Creator's script bridge: it logs the script it is handed and runs none.
 */
public class CocosJavascriptJavaBridge {

    public static int evalString(String value) {
        Log.i("CocosJavascriptJavaBridge", value);
        return 0;
    }
}
