package ads2;

import ads.InterstitialAdBase;
import adapi.AdEventListener;

class RewardedAdEventListener implements AdEventListener {
    final MiscInterstitialWrapper this$0;

    RewardedAdEventListener(MiscInterstitialWrapper miscinterstitialwrapper) {
        this$0 = miscinterstitialwrapper;
    }

    @Override
    public void onAdClicked(InterstitialAdBase interstitialadbase) {
        this$0.updateNetwork(interstitialadbase.getNetwork());
        if (this$0.getInterstitialAdListener() != null)
            this$0.getInterstitialAdListener().onAdClicked(this$0);
    }

    @Override
    public void onAdClosed(InterstitialAdBase interstitialadbase) {
        this$0.updateNetwork(interstitialadbase.getNetwork());
        if (this$0.getInterstitialAdListener() != null)
            this$0.getInterstitialAdListener().onAdClosed(this$0);
    }

    @Override
    public void onAdShown(InterstitialAdBase interstitialadbase) {
        this$0.updateNetwork(interstitialadbase.getNetwork());
        this$0.markShown();
        if (this$0.getInterstitialAdListener() != null)
            this$0.getInterstitialAdListener().onAdShown(this$0);
    }
}
