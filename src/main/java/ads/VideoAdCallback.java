/*
 * Callbacks for a rewarded video's shown, rewarded, closed and clicked events.
 */
package ads;

public interface VideoAdCallback {
    void onAdShown(RewardedVideoAdBase ad);

    void onAdRewarded(RewardedVideoAdBase ad);

    void onAdClosed(RewardedVideoAdBase ad);

    void onAdClicked(RewardedVideoAdBase ad);
}
