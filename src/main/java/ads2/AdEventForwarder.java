package ads2;

import ads6.BannerListener;

class AdEventForwarder implements BannerListener {
    final FullscreenAdWrapper this$0;

    AdEventForwarder(FullscreenAdWrapper fullscreenadwrapper) {
        this$0 = fullscreenadwrapper;
    }

    @Override
    public void onAdFailed(String s) {
        if (this$0.getAdListener() != null)
            this$0.getAdListener().onAdFailed(s);
    }

    @Override
    public void onAdShown(String s) {
        if (this$0.getAdListener() != null)
            this$0.getAdListener().onAdShown(s);
        this$0.markShown();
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
