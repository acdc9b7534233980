package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;

/**
 * The ad a stand-in MAX ad reports to its listeners: its unit id, format and the placement it was
 * shown with. No network served it (empty network name and placement) and it paid nothing.
 */
class StandInAd implements MaxAd, MaxReward {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final String placement;

    StandInAd(String adUnitId, MaxAdFormat format, String placement) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.placement = placement;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    @Override
    public String getNetworkPlacement() {
        return "";
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public double getRevenue() {
        return 0;
    }
}
