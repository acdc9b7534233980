/*
 * Forwards each MaxAdListener callback from the mediation SDK to the listener stored in the owning
 * Interstitial's mListener field, skipping the call when that field is null. The click, display
 * and hide callbacks also pass the ad to AdRevenueReporter.reportAdRevenue with two decoded
 * strings, while the two failure callbacks and the load callback are only forwarded.
 */
package ads3;

import network.StringCodec;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class AdListenerProxy implements MaxAdListener {
    /**
     * mListener is read through the owner on every callback rather than cached here, so a listener
     * set on the owner after this proxy is built still receives events.
     */
    final Interstitial owner;

     AdListenerProxy(Interstitial owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdClicked(ad);
        }

        // Reporting runs after forwarding and whether or not a listener is set.
        AdRevenueReporter.reportAdRevenue(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""), ad);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdDisplayFailed(ad, error);
        }

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdDisplayed(ad);
        }

        AdRevenueReporter.reportAdRevenue(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""), ad);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdHidden(ad);
        }

        AdRevenueReporter.reportAdRevenue(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""), ad);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdLoadFailed(adUnitId, error);
        }

    }

    /**
     * A successful load is forwarded but not reported.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdLoaded(ad);
        }

    }
}
