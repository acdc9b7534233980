/*
 * Dispatches lifecycle events to an AppLifecycleObserver without reflection. callMethods reacts
 * only to ON_START and calls the observer's onStart. When a logger is supplied, the call runs only
 * if the logger approves it.
 */
package com.unity3d.sdk.services;

import network.StringCodec;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    final AppLifecycleObserver mReceiver;

    AppLifecycleObserver_LifecycleAdapter(AppLifecycleObserver appLifecycleObserver) {
        this.mReceiver = appLifecycleObserver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean has, MethodCallsLogger logger) {
        // Any pass with has set returns before dispatch, so onStart runs only on the pass where
        // has is false.
        boolean logging = logger != null;
        if (has) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger, onStart runs on every ON_START. With a logger, approveCall decides,
            // which keeps the method from being called twice when several adapters share that
            // logger.
            if (!logging || logger.approveCall(StringCodec.StringDecoder.decode(new byte[]{}, ""), 1)) {
                this.mReceiver.onStart();
            }
        }
    }
}
