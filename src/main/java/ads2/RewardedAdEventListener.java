package ads2;

import ads.InterstitialAdBase;
import adapi.AdEventListener;

class RewardedAdEventListener implements AdEventListener {
    final MiscInterstitialWrapper wrapper;

    RewardedAdEventListener(MiscInterstitialWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClicked(InterstitialAdBase ad) {
        wrapper.updateNetwork(ad.getNetwork());
        if (wrapper.getInterstitialAdListener() != null)
            wrapper.getInterstitialAdListener().onAdClicked(wrapper);
    }

    @Override
    public void onAdClosed(InterstitialAdBase ad) {
        wrapper.updateNetwork(ad.getNetwork());
        if (wrapper.getInterstitialAdListener() != null)
            wrapper.getInterstitialAdListener().onAdClosed(wrapper);
    }

    @Override
    public void onAdShown(InterstitialAdBase ad) {
        wrapper.updateNetwork(ad.getNetwork());
        wrapper.markShown();
        if (wrapper.getInterstitialAdListener() != null)
            wrapper.getInterstitialAdListener().onAdShown(wrapper);
    }
}
