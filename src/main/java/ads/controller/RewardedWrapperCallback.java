/*
 * Adapts rewarded-ad events into calls on AdController. Reward and show events are logged with the
 * ad's id, network and placement, and each event is forwarded by placement to the controller's
 * rewardedVideoListener when one is set. A close also makes the controller refresh its rewarded
 * videos. A switch to interstitial copies the fromVideo flag onto every interstitial the
 * controller holds.
 */
package ads.controller;

import crypt.CryptUtils;
import adapi.AdEventCallback;
import adapi.AdObject;

class RewardedWrapperCallback implements AdEventCallback {
    final AdController adController;
    
    RewardedWrapperCallback(AdController adController) {
        this.adController = adController;
    }
    
    @Override
    public void onAdRewarded(AdObject ad) {
        adController.logEvent(CryptUtils.decrypt(new byte[]{}, ""), ad.getAdId(), ad.getNetwork(), ad.getPlacement());
        if (adController.rewardedVideoListener != null) {
            adController.rewardedVideoListener.onAdRewarded(ad.getPlacement());
        }
    }
    
    @Override
    public void onAdShown(AdObject ad) {
        adController.logEvent(CryptUtils.decrypt(new byte[]{}, ""), ad.getAdId(), ad.getNetwork(), ad.getPlacement());
        if (adController.rewardedVideoListener != null) {
            adController.rewardedVideoListener.onAdShown(ad.getPlacement());
        }
    }
    
    @Override
    public void onAdClosed(AdObject ad) {
        if (adController.rewardedVideoListener != null) {
            adController.rewardedVideoListener.onAdClosed(ad.getPlacement());
        }
        // Runs after the listener is told and whether or not a listener is set.
        adController.refreshRewardedVideos();
    }
    
    @Override
    public void onAdClicked(AdObject ad) {
        if (adController.rewardedVideoListener != null) {
            adController.rewardedVideoListener.onAdClicked(ad.getPlacement());
        }
    }
    
    @Override
    public void onSwitchToInterstitial(AdObject ad, boolean fromVideo) {
        // Every entry gets the same value, and nothing happens while the list is null.
        if (adController.interstitials != null) {
            for (int i = 0; i < adController.interstitials.size(); i++) {
                adController.interstitials.get(i).fromVideo = fromVideo;
            }
        }
    }
}
