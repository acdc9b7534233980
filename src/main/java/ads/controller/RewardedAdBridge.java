package ads.controller;

import network.StringCodec;

/**
 * Bridge for rewarded ad events
 */
class RewardedAdBridge implements mediation.RewardedListener {

    final AdController adController;

    RewardedAdBridge(AdController adController) {
        this.adController = adController;
    }

    @Override
    public void onRewardedAdClosed(mediation.AdObject adObj) {
        if (adObj instanceof mediation.AdWrapper && ((mediation.AdWrapper) adObj).rewardEarned) {
            adController.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""), adObj.getNetwork(), adObj.getAdUnitId());
            if (adController.rewardedVideoListener != null) {
                adController.rewardedVideoListener.onAdRewarded(adObj.getAdUnitId());
                adController.rewardedVideoListener.onAdClosed(adObj.getAdUnitId());
            }
        }
        if (adController.interstitialAdListener != null) {
            adController.interstitialAdListener.onAdClosed(adObj.getAdUnitId());
        }
        adController.refreshInterstitials();
    }

    @Override
    public void onRewardedAdShown(mediation.AdObject adObj) {
        if (adObj instanceof mediation.AdWrapper && ((mediation.AdWrapper) adObj).rewardEarned) {
            adController.logEvent(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""), adObj.getNetwork(), adObj.getAdUnitId());
        }
        if (adController.interstitialAdListener != null) {
            adController.interstitialAdListener.onAdDisplayed(adObj.getAdUnitId());
        }
    }

    @Override
    public void onRewardedAdClicked(mediation.AdObject adObj) {
        if (adController.interstitialAdListener != null) {
            adController.interstitialAdListener.onAdClicked(adObj.getAdUnitId());
        }
    }
}
