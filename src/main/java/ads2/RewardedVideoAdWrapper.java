/*
 * Rewarded-video adapter over the RewardedAdManager singleton. On construction it sets its network
 * label and registers a RewardedVideoEventListener, and afterwards it answers readiness and shows
 * ads by delegating to the manager.
 */
package ads2;

import ads.RewardedVideoAdBase;
import ads4.RewardedAdManager;
import network.StringCodec.StringDecoder;

import android.app.Activity;
import android.content.Context;

public class RewardedVideoAdWrapper extends RewardedVideoAdBase {
    public RewardedVideoAdWrapper(Context context, String sdk) {
        super(context, sdk);
        updateNetwork(StringDecoder.decode(new byte[0], ""));
        RewardedAdManager.getInstance().setAdListener(new RewardedVideoEventListener(this));
    }

    @Override
    public boolean isVideoReady() {
        // Returns false for a disabled wrapper before the manager is asked.
        return !isDisabled() && RewardedAdManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void showVideo(Activity activity, String placement) {
        setCurrentAdId(placement);
        RewardedAdManager.getInstance().showRewardedAd(activity, placement);
    }
}
