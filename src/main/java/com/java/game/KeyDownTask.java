/*
 * Runnable posted to the GL thread when Back is pressed. It calls the script function
 * FNative.onKeyDown() through Cocos.send.
 */
package com.java.game;

class KeyDownTask implements Runnable {

    final AppActivitySDY activity;

    KeyDownTask(AppActivitySDY activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Cocos.send("FNative.onKeyDown()");
    }

}
