package ads2;

import ads.RewardedVideoAdBase;
import ads.RewardedVideoProvider;
import controller.AdManager;

import android.app.Activity;
import android.content.Context;

public class RewardedAdWrapper extends RewardedVideoProvider {
    public RewardedAdWrapper(Context context, String s) {
        super(context, s);
        registerListener();
    }

    private void registerListener() {
        AdManager.getInstance().setRewardedAdListener(new RewardedAdListener(this));
    }

    final void copyAdInfo(RewardedVideoAdBase rewardedvideoadbase) {
        updateAdType(rewardedvideoadbase.getAdType());
        updateNetwork(rewardedvideoadbase.getNetwork());
    }

    @Override
    public boolean hasRewardedVideo(String s) {
        return AdManager.getInstance().hasRewardedVideo(s);
    }

    @Override
    public boolean showRewardedVideo(Activity activity, String s) {
        setCurrentAdId(s);
        AdManager.getInstance().showRewardedVideoAd(activity, s);
        return true;
    }
}
