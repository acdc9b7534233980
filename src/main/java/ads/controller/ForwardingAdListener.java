package ads.controller;

class ForwardingAdListener implements adapi.AdEventListener {
    final AdManager manager;

    ForwardingAdListener(AdManager manager) {
        this.manager = manager;
    }


    @Override
    public void onAdShown(ads.InterstitialAdBase onAdEventCallback) {
        if (manager.getRewardedVideoListener() != null) {
            manager.getRewardedVideoListener().onAdShown(onAdEventCallback);
        }
    }

    @Override
    public void onAdClosed(ads.InterstitialAdBase onAdEventCallback) {
        if (manager.getRewardedVideoListener() != null) {
            manager.getRewardedVideoListener().onAdClosed(onAdEventCallback);
        }
        manager.resetInterstitialLoopCounts();
    }

    @Override
    public void onAdClicked(ads.InterstitialAdBase onAdEventCallback) {
        if (manager.getRewardedVideoListener() != null) {
            manager.getRewardedVideoListener().onAdClicked(onAdEventCallback);
        }
    }
}
