/*
 * Turns adapi wrapper callbacks into placement-based calls on AdController's listeners. A wrapper
 * flagged fromVideo is also reported as a rewarded video: show and close each log an event.
 */
package ads.controller;

import network.StringCodec;

/**
 * Bridge for the interstitial wrappers' events
 */
class InterstitialWrapperCallback implements adapi.AdWrapperListener {

    final AdController adController;

    InterstitialWrapperCallback(AdController adController) {
        this.adController = adController;
    }

    @Override
    public void onAdClosed(adapi.AdObject adObj) {
        // For such a wrapper, onAdRewarded is sent right before onAdClosed on every close, with no
        // completion check here.
        if (adObj instanceof adapi.AdWrapper && ((adapi.AdWrapper) adObj).fromVideo) {
            adController.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""), adObj.getNetwork(), adObj.getPlacement());
            if (adController.rewardedVideoListener != null) {
                adController.rewardedVideoListener.onAdRewarded(adObj.getPlacement());
                adController.rewardedVideoListener.onAdClosed(adObj.getPlacement());
            }
        }
        if (adController.interstitialAdListener != null) {
            adController.interstitialAdListener.onAdClosed(adObj.getPlacement());
        }
        // Runs after the listeners on every close, even when no listener is set.
        adController.refreshInterstitials();
    }

    @Override
    public void onAdShown(adapi.AdObject adObj) {
        if (adObj instanceof adapi.AdWrapper && ((adapi.AdWrapper) adObj).fromVideo) {
            adController.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""), adObj.getNetwork(), adObj.getPlacement());
        }
        if (adController.interstitialAdListener != null) {
            adController.interstitialAdListener.onAdShown(adObj.getPlacement());
        }
    }

    @Override
    public void onAdClicked(adapi.AdObject adObj) {
        if (adController.interstitialAdListener != null) {
            adController.interstitialAdListener.onAdClicked(adObj.getPlacement());
        }
    }
}
