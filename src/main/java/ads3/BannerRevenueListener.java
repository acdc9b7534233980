/*
 * Handles paid-revenue callbacks for a Banner: it tracks the ad through
 * AdRevenueReporter.trackAdRevenue, forwards it to the owner's revenue listener when one is set,
 * then calls reportAdRevenue with two strings from StringCodec.
 */
package ads3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import network.StringCodec;

class BannerRevenueListener
implements MaxAdRevenueListener {
    final Banner owner;

    BannerRevenueListener(Banner banner) {
        this.owner = banner;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        AdRevenueReporter.trackAdRevenue(maxAd);
        if (this.owner.revenueListener != null) {
            this.owner.revenueListener.onAdRevenuePaid(maxAd);
        }
        String tag = StringCodec.StringDecoder.decode(new byte[0], "");
        AdRevenueReporter.reportAdRevenue(tag, StringCodec.StringDecoder.decode(new byte[0], ""), maxAd);
    }
}
