package ads3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import network.StringCodec;

class BannerEventListener
implements MaxAdViewAdListener {
    final Banner owner;

    BannerEventListener(Banner banner) {
        this.owner = banner;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdClicked(maxAd);
        }
        String tag = StringCodec.StringDecoder.decode(new byte[0], "");
        AdRevenueReporter.reportAdRevenue(tag, StringCodec.StringDecoder.decode(new byte[0], ""), maxAd);
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdCollapsed(maxAd);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdDisplayFailed(maxAd, maxError);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdDisplayed(maxAd);
        }
        String tag = StringCodec.StringDecoder.decode(new byte[0], "");
        AdRevenueReporter.reportAdRevenue(tag, StringCodec.StringDecoder.decode(new byte[0], ""), maxAd);
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdExpanded(maxAd);
        }
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdHidden(maxAd);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdLoadFailed(adUnitId, maxError);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (!this.owner.isVisible()) {
            this.owner.stopAutoRefresh();
        } else if (!this.owner.autoRefreshEnabled) {
            this.owner.startAutoRefresh();
        }
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdLoaded(maxAd);
        }
    }
}
