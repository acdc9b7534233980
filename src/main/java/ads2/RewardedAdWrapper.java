package ads2;

import ads.RewardedVideoAdBase;
import adapi.RewardedAdBase;
import ads.controller.AdConfigManager;

import android.app.Activity;
import android.content.Context;

public class RewardedAdWrapper extends RewardedAdBase {
    public RewardedAdWrapper(Context context, String s) {
        super(context, s);
        registerListener();
    }

    private void registerListener() {
        AdConfigManager.getInstance().setRewardedAdListener(new RewardedAdListener(this));
    }

    final void copyAdInfo(RewardedVideoAdBase rewardedvideoadbase) {
        setAdType(rewardedvideoadbase.getAdType());
        updateNetwork(rewardedvideoadbase.getNetwork());
    }

    @Override
    public boolean hasRewardedVideo(String s) {
        return AdConfigManager.getInstance().hasRewardedVideo(s);
    }

    @Override
    public boolean show(Activity activity, String s) {
        setCurrentAdId(s);
        AdConfigManager.getInstance().showRewardedVideoAd(activity, s);
        return true;
    }
}
