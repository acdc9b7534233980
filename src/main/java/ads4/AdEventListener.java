package ads4;

public interface AdEventListener {
    void onAdLoadFailed(String adUnitId);

    void onAdDisplayed(String adUnitId);

    void onAdClicked(String adUnitId);

    void onAdClosed(String adUnitId);

    void onAdLoaded(String adUnitId);

    void onAdRewarded(String adUnitId);
}
