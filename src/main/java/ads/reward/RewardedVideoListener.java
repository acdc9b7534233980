/*
 * Receives the dialog's callbacks for one RewardedVideoAd and records each as a tracker event
 * carrying the ad's network. Reward and shown events are passed on to the ad's listener when one
 * is set, while a close dismisses the ad's dialog instead.
 */
package ads.reward;

import network.StringCodec;

import ads.listener.InteractVideoListener;

class RewardedVideoListener implements InteractVideoListener {
    final RewardedVideoAd ad;

    @Override
    public void onAdRewarded() {
        ad.trackAdEvent(ad.getNetwork(), StringCodec.StringDecoder.decode(new byte[0], ""), "", StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""), 0.0D, "", "", ad.getNetwork(), "");
        if (ad.getAdListener() != null)
            ad.getAdListener().onAdRewarded(ad);
    }

    @Override
    public void onRewardedAdClosed() {
        ad.trackAdEvent(ad.getNetwork(), StringCodec.StringDecoder.decode(new byte[0], ""), "", StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""), 0.0D, "", "", ad.getNetwork(), "");
        // Closing does not notify the ad listener; it only tracks the event and dismisses the
        // dialog, which stays assigned to the ad.
        if (ad.dialog != null)
            ad.dialog.dismiss();
    }

    @Override
    public void onAdShown() {
        // The ad is marked shown before the event is tracked and the listener notified.
        ad.markShown();
        ad.trackAdEvent(ad.getNetwork(), StringCodec.StringDecoder.decode(new byte[0], ""), "", StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""), 0.0D, "", "", ad.getNetwork(), "");
        if (ad.getAdListener() != null)
            ad.getAdListener().onAdShown(ad);
    }

    RewardedVideoListener(RewardedVideoAd ad) {
        this.ad = ad;
    }
}
