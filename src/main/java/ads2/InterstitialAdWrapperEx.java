package ads2;

import ads.InterstitialAdBase;
import ads.InterstitialProvider;
import controller.AdManager;

import android.app.Activity;
import android.content.Context;

public class InterstitialAdWrapperEx extends InterstitialProvider {
    public InterstitialAdWrapperEx(Context context, String s) {
        super(context, s);
        registerListener();
    }

    private void registerListener() {
        AdManager.getInstance().setInterstitialAdListener(new FullscreenAdListener(this));
    }

    @Override
    public boolean hasInterstitial(String adid) {
        return AdManager.getInstance().isAdAvailable(adid);
    }

    @Override
    public boolean showInterstitialAd(Activity activity, String adid) {
        setCurrentAdId(adid);
        AdManager.getInstance().showInterstitial(activity, adid);
        return true;
    }

    final void copyAdInfo(InterstitialAdBase ad) {
        updateAdType(ad.getAdType());
        updateNetwork(ad.getNetwork());
    }
}
