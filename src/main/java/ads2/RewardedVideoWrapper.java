/*
 * Rewarded adapter that prefers RewardedVideoManager and falls back to an interstitial from
 * InterstitialManager for the same ad id. Events arrive through the AdListenerForwarder registered
 * on RewardedVideoManager. Construction sets the network label, registers that forwarder and then
 * loads the stored preference value, in that order.
 */
package ads2;

import adapi.RewardedAdBase;
import ads4.InterstitialManager;
import ads4.RewardedVideoManager;
import network.StringCodec.StringDecoder;
import app.sysinfo.AppUtils;

import android.app.Activity;
import android.content.Context;

public class RewardedVideoWrapper extends RewardedAdBase {
    public RewardedVideoWrapper(Context context, String sdk) {
        super(context, sdk);
        updateNetwork(StringDecoder.decode(new byte[0], ""));
        registerListener();
        // Reads an int stored under getPrefKey, with 0 passed as the fallback.
        setPrefValue(AppUtils.getInt(context, getPrefKey(), 0));
    }

    private void registerListener() {
        RewardedVideoManager.getInstance().setAdListener(new AdListenerForwarder(this));
    }

    // An interstitial counts as available when no rewarded video is loaded
    @Override
    public boolean hasRewardedVideo(String adid) {
        return RewardedVideoManager.getInstance().hasRewardedVideo(adid) || InterstitialManager.getInstance().isAdReady(adid);
    }

    @Override
    public boolean show(Activity activity, String adid) {
        setCurrentAdId(adid);
        // result starts as true and becomes false only when neither source has an ad for adid.
        boolean result = true;
        // The rewarded path wins whenever a rewarded video exists, even if an interstitial is also
        // ready.
        if (RewardedVideoManager.getInstance().hasRewardedVideo(adid))
            RewardedVideoManager.getInstance().showRewardedAd(activity, adid);
        else {
            // The listener is told of the switch with true before interstitial readiness is
            // checked, so it fires even when no interstitial is ready and false is returned.
            if (getRewardedVideoListener() != null) // 从视频切换过来的
                getRewardedVideoListener().onSwitchToInterstitial(this, true);
            if (InterstitialManager.getInstance().isAdReady(adid))
                InterstitialManager.getInstance().showAd(activity, adid);
            else
                result = false;
        }
        return result;
    }
}
