package ads2;

import ads.InterstitialAdBase;
import callbacks.InterstitialListener;

class FullscreenAdListener implements InterstitialListener {
    final InterstitialAdWrapperEx this$0;

    FullscreenAdListener(InterstitialAdWrapperEx interstitialadwrapperex) {
        this$0 = interstitialadwrapperex;
    }

    @Override
    public void onAdClicked(InterstitialAdBase interstitialadbase) {
        this$0.copyAdInfo(interstitialadbase);
        if (this$0.getInterstitialListener() != null)
            this$0.getInterstitialListener().onAdClicked(this$0);
    }

    @Override
    public void onAdClosed(InterstitialAdBase interstitialadbase) {
        this$0.copyAdInfo(interstitialadbase);
        if (this$0.getInterstitialListener() != null)
            this$0.getInterstitialListener().onAdClosed(this$0);
    }

    @Override
    public void onAdShown(InterstitialAdBase interstitialadbase) {
        this$0.copyAdInfo(interstitialadbase);
        if (this$0.getInterstitialListener() != null)
            this$0.getInterstitialListener().onAdShown(this$0);
        this$0.markShown();
    }

    @Override
    public void onShowRequested(boolean flag) {
        this$0.fromVideo = flag;
    }
}
