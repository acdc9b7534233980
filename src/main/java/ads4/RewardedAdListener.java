/*
 * Relays MAX rewarded-ad events for RewardedAdManager to its AdEventListener, tagged with
 * RewardedAdManager.placement. It also keeps displayStartTime, setting it when an ad is displayed
 * and zeroing it when the ad is hidden. This lets hasRewardedVideo spot a display that never
 * closed. Failures schedule a retry, while load, display and hide reset the retry count.
 */
package ads4;

import network.StringCodec;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class RewardedAdListener implements MaxRewardedAdListener {
    final RewardedAdManager manager;

    RewardedAdListener(RewardedAdManager rewardedAdManager) {
        manager = rewardedAdManager;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (manager.adListener != null) {
            manager.adListener.onAdClicked(RewardedAdManager.placement);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        // The app listener is not told of a display failure.
        manager.scheduleRetry();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Wall-clock milliseconds; hasRewardedVideo compares the time since this against a 45000
        // ms limit.
        manager.displayStartTime = System.currentTimeMillis();
        if (manager.adListener != null) {
            manager.adListener.onAdDisplayed(RewardedAdManager.placement);
        }
        manager.resetRetryCount();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        manager.displayStartTime = 0;
        if (manager.adListener != null) {
            manager.adListener.onAdClosed(RewardedAdManager.placement);
        }
        manager.resetRetryCount();
        // The reload comes after the app has been told of the close, and it reuses the same
        // wrapper.
        if (manager.rewardedAd != null) {
            manager.rewardedAd.loadAd();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // Logs the error message, not the load failure info that the display-failure log uses.
        Log.e(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + maxError.getMessage());
        if (manager.adListener != null) {
            manager.adListener.onAdLoadFailed(RewardedAdManager.placement);
        }
        manager.scheduleRetry();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (manager.adListener != null) {
            manager.adListener.onAdLoaded(RewardedAdManager.placement);
        }
        manager.resetRetryCount();
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // The reward is reported only here; the video start and complete callbacks do nothing.
        if (manager.adListener != null) {
            manager.adListener.onAdRewarded(RewardedAdManager.placement);
        }
    }
}
