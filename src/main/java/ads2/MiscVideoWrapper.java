package ads2;

import ads.RewardedVideoAdBase;
import ads.VideoAdCallback;
import network.StringCodec.StringDecoder;

import android.app.Activity;
import android.content.Context;

import com.unity3d.sdk.core.ads.mediation.misc.MediationMiscSdk;
import com.unity3d.sdk.core.ads.mediation.misc.ad.MiscVideoWaterfallCtrl;

public class MiscVideoWrapper extends RewardedVideoAdBase {
    VideoAdCallback listener;

    public MiscVideoWrapper(Context context, String s) {
        super(context, s);
        listener = new VideoAdListener(this);
        updateNetwork(StringDecoder.decode(new byte[0], ""));
        MediationMiscSdk.setMiscVideoAdListener(listener);
        MiscVideoWaterfallCtrl.getInstance().setVideoAdListener(listener);
    }

    @Override
    public boolean isVideoReady() {
        boolean flag = true;
        if (!MiscVideoWaterfallCtrl.getInstance().isWaterfallMisc())
            flag = MediationMiscSdk.hasRewardedVideoAd("") && (isDisabled() ^ true);
        else
            flag = MiscVideoWaterfallCtrl.getInstance().isVideoReady() && (isDisabled() ^ true);
        return flag;
    }

    @Override
    public void showVideo(Activity activity, String s) {
        setCurrentAdId(s);
        if (MiscVideoWaterfallCtrl.getInstance().isWaterfallMisc())
            MiscVideoWaterfallCtrl.getInstance().showVideoAd(activity, s);
        else
            MediationMiscSdk.showRewardedVideoAd(activity, s);
    }
}
