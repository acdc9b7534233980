/*
 * Relays all six banner events to AdController's bannerListener with the placement unchanged. The
 * listener is read from the controller on every call, so replacing it takes effect with the next
 * event, and a null listener makes each event do nothing.
 */
package ads.controller;

import ads6.BannerListener;

/**
 * Hands the banner wrappers' events on to the game's banner listener.
 */
class BannerCallback implements BannerListener {
    /**
     * Shared controller whose bannerListener field is read directly, without a getter.
     */
    final AdController adController;

    BannerCallback(AdController adController) {
        this.adController = adController;
    }

    @Override
    public void onAdLoaded(String placement) {
        // The null check keeps an unset listener from throwing; the event is then lost, not
        // queued.
        if (adController.bannerListener != null) {
            adController.bannerListener.onAdLoaded(placement);
        }
    }

    @Override
    public void onAdFailed(String placement) {
        if (adController.bannerListener != null) {
            adController.bannerListener.onAdFailed(placement);
        }
    }

    @Override
    public void onAdShown(String placement) {
        if (adController.bannerListener != null) {
            adController.bannerListener.onAdShown(placement);
        }
    }

    @Override
    public void onAdClosed(String placement) {
        if (adController.bannerListener != null) {
            adController.bannerListener.onAdClosed(placement);
        }
    }

    @Override
    public void onAdClicked(String placement) {
        if (adController.bannerListener != null) {
            adController.bannerListener.onAdClicked(placement);
        }
    }

    @Override
    public void onAdRewarded(String placement) {
        // Rewarded events are passed on as well, although they come through the banner interface.
        if (adController.bannerListener != null) {
            adController.bannerListener.onAdRewarded(placement);
        }
    }
}
