package ads2;

import ads4.AdEventListener;

class FullscreenAdForwarder implements AdEventListener {
    final FullscreenVideoWrapper this$0;

    FullscreenAdForwarder(FullscreenVideoWrapper fullscreenvideowrapper) {
        this$0 = fullscreenvideowrapper;
    }

    @Override
    public void onAdClicked(String s) {
        if (this$0.getAdListener() != null)
            this$0.getAdListener().onAdClicked(s);
    }

    @Override
    public void onAdClosed(String s) {
        if (this$0.getAdListener() != null)
            this$0.getAdListener().onAdClosed(s);
    }

    @Override
    public void onAdDisplayed(String s) {
        if (this$0.getAdListener() != null)
            this$0.getAdListener().onAdShown(s);
        this$0.markShown();
    }

    @Override
    public void onAdLoadFailed(String s) {
        if (this$0.getAdListener() != null)
            this$0.getAdListener().onAdFailed(s);
    }

    @Override
    public void onAdLoaded(String s) {
        if (this$0.getAdListener() != null)
            this$0.getAdListener().onAdLoaded(s);
    }

    @Override
    public void onAdRewarded(String s) {
        if (this$0.getAdListener() != null)
            this$0.getAdListener().onAdRewarded(s);
    }
}
