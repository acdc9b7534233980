package com.unity3d.sdk.core.netopt.netopt;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the network-optimisation SDK: it keeps and logs what it is given. Optimisation is
 * on while it holds a config (its listeners hear each change); it never reaches a network, so no
 * optimised connection is ever used.
 */
public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();
    private static final String TAG = "NetOptCtrl";
    private String config = "";

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void setNetOptConfig(String config, String uid) {
        Log.i(TAG, "config " + config + " uid " + uid);
        boolean changed = TextUtils.isEmpty(this.config) != TextUtils.isEmpty(config);
        this.config = config == null ? "" : config;
        if (changed) {
            NetOptManager.getInstance().notifyChanged(!this.config.isEmpty());
        }
    }

    public boolean isSuccessUsed() {
        return false;
    }

    public void netOptCtrl(int option) {
        Log.i(TAG, "option " + option);
    }

    public void onActivityStarted(Activity activity) {
        Log.i(TAG, "started " + activity);
    }

    public void onActivityResumed(Activity activity) {
        Log.i(TAG, "resumed " + activity);
    }

    public void onActivityDestroyed(Activity activity) {
        Log.i(TAG, "destroyed " + activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "result " + requestCode + " " + resultCode);
    }
}
