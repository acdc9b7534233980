/*
 * Interstitial adapter over InterstitialManager that registers an InterstitialEventListener at
 * construction. It shows an ad only after confirming that one is ready for the placement.
 */
package ads2;

import adapi.AdWrapper;
import ads4.InterstitialManager;
import network.StringCodec.StringDecoder;
import app.sysinfo.AppUtils;

import android.app.Activity;
import android.content.Context;

public class InterstitialWrapper extends AdWrapper {
    public InterstitialWrapper(Context context, String strategy) {
        super(context, strategy);
        updateNetwork(StringDecoder.decode(new byte[0], ""));
        registerListener();
        // Seeds the wrapper's preference value from the int stored under getPrefKey, with 0 as the
        // fallback argument. This runs last, after the listener is registered.
        setPrefValue(AppUtils.getInt(context, getPrefKey(), 0));
    }

    private void registerListener() {
        InterstitialManager.getInstance().setAdListener(new InterstitialEventListener(this));
    }

    @Override
    public boolean isReady(String placement) {
        return InterstitialManager.getInstance().isAdReady(placement);
    }

    @Override
    public boolean show(Activity activity, String placement) {
        boolean result;
        setCurrentAdId(placement);
        // fromVideo is reset to false on every show, so a value left by an earlier request does
        // not carry over.
        fromVideo = false;
        // Readiness is checked again here. When no ad is ready, nothing is shown and false is
        // returned, although the current ad id has already been set.
        if (InterstitialManager.getInstance().isAdReady(placement)) {
            InterstitialManager.getInstance().showAd(activity, placement);
            result = true;
        } else
            result = false;
        return result;
    }
}
