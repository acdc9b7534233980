/*
 * Rewarded-video adapter that can serve either directly from MediationMiscSdk or from the
 * MiscVideoWaterfallCtrl singleton, choosing by isWaterfallMisc on every call. One VideoAdListener
 * is created and registered with both sources, so events reach this wrapper whichever path showed
 * the ad.
 */
package ads2;

import ads.RewardedVideoAdBase;
import ads.VideoAdCallback;
import network.StringCodec.StringDecoder;

import android.app.Activity;
import android.content.Context;

import com.unity3d.sdk.core.ads.mediation.misc.MediationMiscSdk;
import com.unity3d.sdk.core.ads.mediation.misc.ad.MiscVideoWaterfallCtrl;

public class MiscVideoWrapper extends RewardedVideoAdBase {
    /**
     * Kept in a field so that the same listener instance is given to both sources.
     */
    VideoAdCallback listener;

    public MiscVideoWrapper(Context context, String sdk) {
        super(context, sdk);
        listener = new VideoAdListener(this);
        updateNetwork(StringDecoder.decode(new byte[0], ""));
        MediationMiscSdk.setMiscVideoAdListener(listener);
        MiscVideoWaterfallCtrl.getInstance().setVideoAdListener(listener);
    }

    @Override
    public boolean isVideoReady() {
        boolean ready = true;
        // Both branches also require the wrapper to be enabled. Here the source is queried before
        // isDisabled, the reverse of the order in the other wrappers.
        if (!MiscVideoWaterfallCtrl.getInstance().isWaterfallMisc())
            ready = MediationMiscSdk.hasRewardedVideoAd("") && !isDisabled();
        else
            ready = MiscVideoWaterfallCtrl.getInstance().isVideoReady() && !isDisabled();
        return ready;
    }

    @Override
    public void showVideo(Activity activity, String placement) {
        setCurrentAdId(placement);
        // The show path is chosen by reading isWaterfallMisc again, so it matches the source that
        // isVideoReady checked only if the flag has not changed between the two calls.
        if (MiscVideoWaterfallCtrl.getInstance().isWaterfallMisc())
            MiscVideoWaterfallCtrl.getInstance().showVideoAd(activity, placement);
        else
            MediationMiscSdk.showRewardedVideoAd(activity, placement);
    }
}
