/*
 * Checks that AppState.init, run on a fresh Robolectric application, keeps that application as its
 * context and reports both a first run and a new day, since no earlier run state exists.
 */
package com.unity3d.sdk.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @Test
    public void initOnAFreshInstallIsAFirstRunOnANewDay() {
        Application app = RuntimeEnvironment.getApplication();
        AppState.init(app);
        assertSame(app, AppState.getContext());
        assertTrue(AppState.checkFirstRun());
        assertTrue(AppState.getNewDay());
    }
}
