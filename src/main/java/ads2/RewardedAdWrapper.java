/*
 * Rewarded adapter that delegates availability and display to the AdConfigManager singleton.
 * Events come back through a RewardedAdListener registered in the constructor.
 */
package ads2;

import ads.RewardedVideoAdBase;
import adapi.RewardedAdBase;
import ads.controller.AdConfigManager;

import android.app.Activity;
import android.content.Context;

public class RewardedAdWrapper extends RewardedAdBase {
    public RewardedAdWrapper(Context context, String sdk) {
        super(context, sdk);
        registerListener();
    }

    private void registerListener() {
        AdConfigManager.getInstance().setRewardedAdListener(new RewardedAdListener(this));
    }

    /**
     * Package-private hook for RewardedAdListener. It copies both the ad type and the network from
     * the ad that fired the event.
     */
    final void copyAdInfo(RewardedVideoAdBase ad) {
        setAdType(ad.getAdType());
        updateNetwork(ad.getNetwork());
    }

    @Override
    public boolean hasRewardedVideo(String placement) {
        return AdConfigManager.getInstance().hasRewardedVideo(placement);
    }

    @Override
    public boolean show(Activity activity, String placement) {
        setCurrentAdId(placement);
        AdConfigManager.getInstance().showRewardedVideoAd(activity, placement);
        // Always returns true. Only hasRewardedVideo reflects whether an ad is available.
        return true;
    }
}
