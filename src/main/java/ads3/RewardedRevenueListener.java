/*
 * Handles paid-revenue callbacks for a RewardedAdWrapper in the same order as the banner and
 * interstitial revenue listeners: it tracks the ad with AdRevenueReporter, forwards it to the
 * owner's revenue listener when set, then reports it with two strings from StringCodec.
 */
package ads3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import network.StringCodec;

class RewardedRevenueListener
implements MaxAdRevenueListener {
    final RewardedAdWrapper owner;

    RewardedRevenueListener(RewardedAdWrapper rewardedAdWrapper) {
        this.owner = rewardedAdWrapper;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        AdRevenueReporter.trackAdRevenue(maxAd);
        if (this.owner.revenueListener != null) {
            this.owner.revenueListener.onAdRevenuePaid(maxAd);
        }
        String tag = StringCodec.StringDecoder.decode(new byte[0], "");
        String detail = StringCodec.StringDecoder.decode(new byte[0], "");
        AdRevenueReporter.reportAdRevenue(tag, detail, maxAd);
    }
}
