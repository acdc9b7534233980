/*
 * Interstitial adapter over the InterstitialAdManager singleton. The constructor sets the
 * wrapper's network label and installs an InterstitialVideoListener. Readiness is queried from the
 * manager, and showing passes the placement through.
 */
package ads2;

import ads.InterstitialAdBase;
import ads4.InterstitialAdManager;
import network.StringCodec.StringDecoder;

import android.app.Activity;
import android.content.Context;

public class InterstitialVideoWrapper extends InterstitialAdBase {
    public InterstitialVideoWrapper(Context context, String strategy) {
        super(context, strategy);
        updateNetwork(StringDecoder.decode(new byte[0], ""));
        InterstitialAdManager.getInstance().setAdListener(new InterstitialVideoListener(this));
    }

    @Override
    public boolean isInterstitialReady() {
        // A disabled wrapper reports not ready without the manager being asked.
        return !isDisabled() && InterstitialAdManager.getInstance().isReady("");
    }

    @Override
    public void showInterstitial(Activity activity, String placement) {
        // The current ad id is recorded before the activity is handed to the manager.
        setCurrentAdId(placement);
        InterstitialAdManager.getInstance().showAd(activity, placement);
    }
}
