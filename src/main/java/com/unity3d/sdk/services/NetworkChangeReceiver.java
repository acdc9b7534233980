/*
 * Reacts to a system broadcast and reports network changes. The constructor registers the receiver
 * with the given context for one action. onReceive exits unless the app runs in its main process.
 * Otherwise it logs whether the app is in the foreground and flushes Tracker only in the
 * foreground. It then always asks CoreManager to report the network state, with exceptions caught
 * at each step.
 */
package com.unity3d.sdk.services;

import network.StringCodec;

import app.device.Tracker;
import app.launcher.CoreManager;
import app.sysinfo.AppStateChecker;
import app.sysinfo.AppUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static String TAG;

    static {
        NetworkChangeReceiver.TAG = "";
        NetworkChangeReceiver.TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Registration happens on construction, so two instances mean two registrations and duplicate
     * onReceive calls for the same broadcast.
     */
    public NetworkChangeReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringCodec.StringDecoder.decode(new byte[]{}, ""));
        context.registerReceiver(this, filter);
    }

    @Override  // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Other processes of the app may also receive the broadcast; returning here keeps flushing
        // and reporting to the main process.
        if(!AppUtils.isMainProcess(context)) {
            return;
        }

        try {
            boolean isAppOnForeground = AppStateChecker.isAppOnForeground(context);
            StringBuilder sb = new StringBuilder();
            sb.append(StringCodec.StringDecoder.decode(new byte[]{}, "") + isAppOnForeground);
            String message = sb.toString();
            Log.d(NetworkChangeReceiver.TAG, message);
            if(isAppOnForeground) {
                // The inner catch ensures a failing flush does not skip reportNetworkState below.
                try {
                    Tracker.flush();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs in the background case too, so the network state is reported whether or not
            // Tracker was flushed.
            CoreManager.getInstance().reportNetworkState();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
