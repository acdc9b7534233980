package ads2;

import ads4.AdEventListener;

class FullscreenAdForwarder implements AdEventListener {
    final FullscreenVideoWrapper wrapper;

    FullscreenAdForwarder(FullscreenVideoWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClicked(String placement) {
        if (wrapper.getAdListener() != null)
            wrapper.getAdListener().onAdClicked(placement);
    }

    @Override
    public void onAdClosed(String placement) {
        if (wrapper.getAdListener() != null)
            wrapper.getAdListener().onAdClosed(placement);
    }

    @Override
    public void onAdDisplayed(String placement) {
        if (wrapper.getAdListener() != null)
            wrapper.getAdListener().onAdShown(placement);
        wrapper.markShown();
    }

    @Override
    public void onAdLoadFailed(String placement) {
        if (wrapper.getAdListener() != null)
            wrapper.getAdListener().onAdFailed(placement);
    }

    @Override
    public void onAdLoaded(String placement) {
        if (wrapper.getAdListener() != null)
            wrapper.getAdListener().onAdLoaded(placement);
    }

    @Override
    public void onAdRewarded(String placement) {
        if (wrapper.getAdListener() != null)
            wrapper.getAdListener().onAdRewarded(placement);
    }
}
