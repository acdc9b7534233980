/*
 * Relays every MAX rewarded-ad callback to the owning RewardedAdWrapper's listener when one is
 * set, checking the field on each event so it may be assigned late. Clicks, displays, hides and
 * granted rewards also call AdRevenueReporter.reportAdRevenue with two strings from StringCodec
 * and the ad. Load, failure, and video start or completion events are only forwarded. Unlike the
 * banner listener, a load changes no refresh or other state.
 */
package ads3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import network.StringCodec;

class RewardedEventListener
implements MaxRewardedAdListener {
    final RewardedAdWrapper owner;

    RewardedEventListener(RewardedAdWrapper rewardedAdWrapper) {
        this.owner = rewardedAdWrapper;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdClicked(maxAd);
        }
        String tag = StringCodec.StringDecoder.decode(new byte[0], "");
        String detail = StringCodec.StringDecoder.decode(new byte[0], "");
        AdRevenueReporter.reportAdRevenue(tag, detail, maxAd);
    }

    /**
     * Display failures are forwarded without a report, even though an ad object is available.
     */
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
        String detail = StringCodec.StringDecoder.decode(new byte[0], "");
        AdRevenueReporter.reportAdRevenue(tag, detail, maxAd);
    }

    /**
     * Reporting follows the caller's onAdHidden, so any reload the caller starts there begins
     * before the report.
     */
    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdHidden(maxAd);
        }
        String tag = StringCodec.StringDecoder.decode(new byte[0], "");
        String detail = StringCodec.StringDecoder.decode(new byte[0], "");
        AdRevenueReporter.reportAdRevenue(tag, detail, maxAd);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdLoadFailed(adUnitId, maxError);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onAdLoaded(maxAd);
        }
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onRewardedVideoCompleted(maxAd);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onRewardedVideoStarted(maxAd);
        }
    }

    /**
     * The reward object goes only to the caller's listener; the report receives the ad alone, so
     * the reward's type and amount are not part of it.
     */
    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        if (this.owner.mListener != null) {
            this.owner.mListener.onUserRewarded(maxAd, maxReward);
        }
        String tag = StringCodec.StringDecoder.decode(new byte[0], "");
        String detail = StringCodec.StringDecoder.decode(new byte[0], "");
        AdRevenueReporter.reportAdRevenue(tag, detail, maxAd);
    }
}
