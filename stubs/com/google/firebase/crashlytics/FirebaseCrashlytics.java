// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): keeps what it is
// given in memory and logs it; sends nothing.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public final List<Throwable> recorded = new ArrayList<>();
    public String userId;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    /**
     * Kept and logged only; Crashlytics sends it as a non-fatal report.
     */
    public void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.i("FirebaseCrashlytics", "recordException " + throwable);
    }

    public void setUserId(String id) {
        userId = id;
        Log.i("FirebaseCrashlytics", "setUserId " + id);
    }
}
