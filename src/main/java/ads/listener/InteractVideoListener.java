package ads.listener;

/**
 * The interactive rewarded ad's progress: shown (its check timer started), rewarded (the check time
 * passed), closed.
 */
public interface InteractVideoListener {
    void onAdShown();

    void onAdRewarded();

    void onRewardedAdClosed();
}
