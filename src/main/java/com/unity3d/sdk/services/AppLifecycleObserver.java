/*
 * Forwards the ON_START lifecycle event to MediationManager.onStart.
 */
package com.unity3d.sdk.services;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.sdk.MediationManager;

public class AppLifecycleObserver implements LifecycleObserver {
    public AppLifecycleObserver() {
        super();
    }

    /**
     * Runs on each ON_START of the lifecycle it observes, so it can fire many times over the app's
     * life.
     */
    @OnLifecycleEvent(value=Lifecycle.Event.ON_START)
    public void onStart() {
        MediationManager.onStart();
    }
}
