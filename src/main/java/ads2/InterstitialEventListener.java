package ads2;

import ads4.AdEventListener;

class InterstitialEventListener implements AdEventListener {
    final InterstitialWrapper this$0;

    InterstitialEventListener(InterstitialWrapper interstitialwrapper) {
        this$0 = interstitialwrapper;
    }

    @Override
    public void onAdClicked(String s) {
        if (this$0.getInterstitialListener() != null)
            this$0.getInterstitialListener().onAdClicked(this$0);
    }

    @Override
    public void onAdClosed(String s) {
        if (this$0.getInterstitialListener() != null)
            this$0.getInterstitialListener().onAdClosed(this$0);
    }

    @Override
    public void onAdDisplayed(String s) {
        if (this$0.getInterstitialListener() != null)
            this$0.getInterstitialListener().onAdShown(this$0);
        this$0.markShown();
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
