package ads2;

import ads.RewardedVideoAdBase;
import adapi.RewardedAdBase;
import ads.controller.AdManager2;

import android.app.Activity;
import android.content.Context;

public class RewardedAdWrapper extends RewardedAdBase {
    public RewardedAdWrapper(Context context, String sdk) {
        super(context, sdk);
        registerListener();
    }

    private void registerListener() {
        AdManager2.getInstance().setRewardedAdListener(new RewardedAdListener(this));
    }

    final void copyAdInfo(RewardedVideoAdBase ad) {
        setAdType(ad.getAdType());
        updateNetwork(ad.getNetwork());
    }

    @Override
    public boolean hasRewardedVideo(String placement) {
        return AdManager2.getInstance().hasRewardedVideo(placement);
    }

    @Override
    public boolean show(Activity activity, String placement) {
        setCurrentAdId(placement);
        AdManager2.getInstance().showRewardedVideoAd(activity, placement);
        return true;
    }
}
