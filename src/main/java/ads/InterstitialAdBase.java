/*
 * Base for interstitial ads. Subclasses report readiness and show the ad, the parent
 * FrequencyLimitedBase supplies isLimited, and canShow combines the two. The listener is only
 * stored here for subclasses to fetch.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import network.StringCodec.StringDecoder;

import adapi.AdEventListener;

public abstract class InterstitialAdBase extends FrequencyLimitedBase {

    private AdEventListener interstitialAdListener;
    /**
     * Static, so one prefix is shared by every instance; getStorageKey appends the sdk name, which
     * gives one storage key per SDK.
     */
    private static String interstitialType = StringDecoder.decode(new byte[]{},"");

    public InterstitialAdBase(Context context, String sdk) {
        super(context, sdk);

        setAdType(StringDecoder.decode(new byte[]{},""));
    }

    public abstract boolean isInterstitialReady();

    public abstract void showInterstitial(Activity activity, String placement);

    @Override
    protected String getStorageKey() {
        return interstitialType + this.sdk;
    }

    public AdEventListener getInterstitialAdListener() {
        return interstitialAdListener;
    }

    /**
     * Readiness is checked first, so with && the limit check runs only when an ad is ready.
     */
    public boolean canShow() {
        return isInterstitialReady() && !isLimited();
    }

    public void setAdListener(AdEventListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
    }
}
