package ads5;

import android.app.Activity;
import android.content.Context;

import network.StringCodec.StringDecoder;

public abstract class InterstitialAdBase extends FrequencyLimitedBase {

    private AdEventListener interstitialAdListener;
    private static String interstitialType = StringDecoder.decode(new byte[]{},"");

    public InterstitialAdBase(Context context, String strategy) {
        super(context, strategy);

        setAdType(StringDecoder.decode(new byte[]{},""));
    }

    public abstract boolean isReady();

    public abstract void show(Activity activity, String filter);

    @Override
    String getStorageKey() {
        return interstitialType + this.sdk;
    }

    public AdEventListener getInterstitialAdListener() {
        return interstitialAdListener;
    }

    public boolean canShow() {
        return isReady() && !isLimited();
    }

    public void setInterstitialAdListener(AdEventListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
    }
}
