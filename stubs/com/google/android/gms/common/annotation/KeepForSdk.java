package com.google.android.gms.common.annotation;

/**
 * Stand-in for Google Play services' KeepForSdk, which only Google's own repository serves: it
 * marks what an SDK's code shrinker must keep, and does nothing at run time.
 */
public @interface KeepForSdk {
}
