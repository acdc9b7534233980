package ads2;

import ads4.AdEventListener;

class InterstitialVideoListener implements AdEventListener {
    final InterstitialVideoWrapper this$0;

    InterstitialVideoListener(InterstitialVideoWrapper interstitialvideowrapper) {
        this$0 = interstitialvideowrapper;
    }

    @Override
    public void onAdClicked(String s) {
        if (this$0.getInterstitialAdListener() != null)
            this$0.getInterstitialAdListener().onAdClicked(this$0);
    }

    @Override
    public void onAdClosed(String s) {
        if (this$0.getInterstitialAdListener() != null)
            this$0.getInterstitialAdListener().onAdClosed(this$0);
    }

    @Override
    public void onAdDisplayed(String s) {
        this$0.markShown();
        if (this$0.getInterstitialAdListener() != null)
            this$0.getInterstitialAdListener().onAdShown(this$0);
    }

    @Override
    public void onAdLoadFailed(String s) {
    }

    @Override
    public void onAdLoaded(String s) {
    }

    @Override
    public void onAdRewarded(String s) {
    }
}
