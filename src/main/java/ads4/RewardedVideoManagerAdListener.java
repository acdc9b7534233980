/*
 * Bridges MAX rewarded-ad callbacks to a RewardedVideoManager: each event is forwarded to the
 * manager's AdEventListener, if one is set, tagged with the static RewardedVideoManager.placement.
 * Load and display failures ask the manager to schedule a retry, while successful loads, displays
 * and closes reset its retry count. displayStartTime is set when an ad appears and set back to 0
 * when it is hidden.
 */
package ads4;

import network.StringCodec;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class RewardedVideoManagerAdListener implements MaxRewardedAdListener {
    final RewardedVideoManager manager;

    RewardedVideoManagerAdListener(RewardedVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdLoaded(RewardedVideoManager.placement);
        }
        // Reset after a successful load so that a later failure is counted from zero again.
        this.manager.resetRetryCount();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdClicked(RewardedVideoManager.placement);
        }
    }

    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
        // Logged with the error message; the listener is told only the placement, not the error.
        Log.e(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + error.getMessage());
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdLoadFailed(RewardedVideoManager.placement);
        }
        this.manager.scheduleRetry();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A display failure is not forwarded to the listener; it is only logged and followed by a
        // retry.
        Log.e(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
        this.manager.scheduleRetry();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Wall-clock milliseconds of when the ad appeared; 0 means no ad is on screen, as set
        // again in onAdHidden.
        this.manager.displayStartTime = System.currentTimeMillis();
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdDisplayed(RewardedVideoManager.placement);
        }
        this.manager.resetRetryCount();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Cleared before the listener runs, so it already sees no ad on screen.
        this.manager.displayStartTime = 0L;
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdClosed(RewardedVideoManager.placement);
        }
        this.manager.resetRetryCount();
        // Preload the next rewarded ad once this one is closed.
        if (this.manager.rewardedAd != null) {
            this.manager.rewardedAd.loadAd();
        }
    }

    /**
     * Video start and completion are ignored; the reward reaches the listener only through
     * onUserRewarded.
     */
    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdRewarded(RewardedVideoManager.placement);
        }
    }
}
