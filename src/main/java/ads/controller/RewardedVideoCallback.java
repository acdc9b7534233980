/*
 * Passes the four rewarded video events to the listener that AdManager returns, looking it up
 * again on each call and skipping it when null. Only a close does more: after the listener, it
 * calls resetRewardedLoopCounts on the same manager.
 */
package ads.controller;

import ads.RewardedVideoAdBase;
import ads.VideoAdCallback;

/**
 * Hands the rewarded waterfall's events on to AdManager's listener; a closed video resets the loop
 * counts once a loop is complete.
 */
class RewardedVideoCallback implements VideoAdCallback {
    final AdManager manager;

    RewardedVideoCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShown(RewardedVideoAdBase ad) {
        // Two getter calls per event; if the listener is cleared between them, the second call
        // returns null.
        if (manager.getRewardedVideoListener() != null) {
            manager.getRewardedVideoListener().onAdShown(ad);
        }
    }

    @Override
    public void onAdRewarded(RewardedVideoAdBase ad) {
        if (manager.getRewardedVideoListener() != null) {
            manager.getRewardedVideoListener().onAdRewarded(ad);
        }
    }

    @Override
    public void onAdClosed(RewardedVideoAdBase ad) {
        if (manager.getRewardedVideoListener() != null) {
            manager.getRewardedVideoListener().onAdClosed(ad);
        }
        // Called even when no listener is set; AdManager decides whether the counts actually
        // change.
        manager.resetRewardedLoopCounts();
    }

    @Override
    public void onAdClicked(RewardedVideoAdBase ad) {
        if (manager.getRewardedVideoListener() != null) {
            manager.getRewardedVideoListener().onAdClicked(ad);
        }
    }
}
