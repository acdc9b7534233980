package com.google.firebase.analytics.connector.internal;

import analytics2.AnalyticsApi;

import java.util.Set;

/**
 * Stand-in for the obfuscated listener handle of Firebase's analytics connector, which only
 * Google's own repository serves: analytics2.SubscriptionHandle calls it. Nothing in the app makes
 * one.
 */
public interface a_2 {
    void zzc();

    void c(Set<String> events);

    AnalyticsApi.TimeoutCallback zza();
}
