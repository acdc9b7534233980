package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAd: what the stand-in ads tell their listeners about the ad.
 */
public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    double getRevenue();
}
