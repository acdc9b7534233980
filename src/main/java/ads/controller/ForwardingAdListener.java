package ads.controller;

class ForwardingAdListener implements adapi.AdEventListener {
    final AdManager manager;

    ForwardingAdListener(AdManager manager) {
        this.manager = manager;
    }


    @Override
    public void onAdLoaded(adapi.InterstitialAdBase onAdEventCallback) {
        if (manager.getRewardedVideoListener() != null) {
            manager.getRewardedVideoListener().onAdLoaded(onAdEventCallback);
        }
    }

    @Override
    public void onAdClosed(adapi.InterstitialAdBase onAdEventCallback) {
        if (manager.getRewardedVideoListener() != null) {
            manager.getRewardedVideoListener().onAdClosed(onAdEventCallback);
        }
        manager.resetInterstitialLoopCounts();
    }

    @Override
    public void onAdClicked(adapi.InterstitialAdBase onAdEventCallback) {
        if (manager.getRewardedVideoListener() != null) {
            manager.getRewardedVideoListener().onAdClicked(onAdEventCallback);
        }
    }
}
