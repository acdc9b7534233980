/*
 * Game activity that catches the Back key and hands it to the script side on the GL thread, so the
 * platform does not handle it.
 */
package com.java.game;

import android.util.Log;
import android.view.KeyEvent;

import com.unity3d.sdk.api.core.v242.AdUnitActivity;

public class AppActivitySDY extends AdUnitActivity {
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        Log.d("11111","onKeyDown");
        if(keyCode == KeyEvent.KEYCODE_BACK){
            this.runOnGLThread(new KeyDownTask(this));
            // Returning true consumes the event, so the default Back handling does not run.
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
