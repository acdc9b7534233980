/*
 * Interstitial adapter that routes readiness checks and display to the AdConfigManager singleton
 * and listens through a FullscreenAdListener registered in the constructor. copyAdInfo is the hook
 * that listener uses to copy each firing ad's type and network onto this wrapper.
 */
package ads2;

import ads.InterstitialAdBase;
import adapi.AdWrapper;
import ads.controller.AdConfigManager;

import android.app.Activity;
import android.content.Context;

public class InterstitialAdWrapperEx extends AdWrapper {
    public InterstitialAdWrapperEx(Context context, String strategy) {
        super(context, strategy);
        registerListener();
    }

    private void registerListener() {
        AdConfigManager.getInstance().setInterstitialAdListener(new FullscreenAdListener(this));
    }

    @Override
    public boolean isReady(String adid) {
        return AdConfigManager.getInstance().isAdAvailable(adid);
    }

    @Override
    public boolean show(Activity activity, String adid) {
        setCurrentAdId(adid);
        AdConfigManager.getInstance().showInterstitial(activity, adid);
        // The result is always true. Only isReady reports whether an ad is available.
        return true;
    }

    /**
     * Package-private so only classes in this package, such as the listener, can call it, and
     * final so subclasses cannot override it.
     */
    final void copyAdInfo(InterstitialAdBase ad) {
        setAdType(ad.getAdType());
        updateNetwork(ad.getNetwork());
    }
}
