package ads2;

import ads.InterstitialAdBase;
import network.StringCodec.StringDecoder;

import android.app.Activity;
import android.content.Context;

import com.unity3d.sdk.core.ads.mediation.misc.MediationMiscSdk;

public class MiscInterstitialWrapper extends InterstitialAdBase {
    public MiscInterstitialWrapper(Context context, String strategy) {
        super(context, strategy);
        updateNetwork(StringDecoder.decode(new byte[0], ""));
        MediationMiscSdk.setMiscInterstitialAdListener(new RewardedAdEventListener(this));
    }

    @Override
    public boolean isInterstitialReady() {
        return !isDisabled() && MediationMiscSdk.hasInterstitialAd("");
    }

    @Override
    public void showInterstitial(Activity activity, String placement) {
        setCurrentAdId(placement);
        MediationMiscSdk.showInterstitialAd(activity, placement);
    }
}
