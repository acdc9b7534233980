// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the ad formats that
// QueryInfo signals are asked for.
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
