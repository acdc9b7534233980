package ads2;

import ads.InterstitialAdBase;
import callbacks.InterstitialListener;

class FullscreenAdListener implements InterstitialListener {
    final InterstitialAdWrapperEx wrapper;

    FullscreenAdListener(InterstitialAdWrapperEx wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClicked(InterstitialAdBase ad) {
        wrapper.copyAdInfo(ad);
        if (wrapper.getInterstitialListener() != null)
            wrapper.getInterstitialListener().onAdClicked(wrapper);
    }

    @Override
    public void onAdClosed(InterstitialAdBase ad) {
        wrapper.copyAdInfo(ad);
        if (wrapper.getInterstitialListener() != null)
            wrapper.getInterstitialListener().onAdClosed(wrapper);
    }

    @Override
    public void onAdShown(InterstitialAdBase ad) {
        wrapper.copyAdInfo(ad);
        if (wrapper.getInterstitialListener() != null)
            wrapper.getInterstitialListener().onAdShown(wrapper);
        wrapper.markShown();
    }

    @Override
    public void onShowRequested(boolean flag) {
        wrapper.fromVideo = flag;
    }
}
