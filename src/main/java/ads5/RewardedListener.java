package ads5;

public interface RewardedListener {
    void onAdShown(AdObject ad);

    void onAdLoaded(AdObject ad);

    void onAdClosed(AdObject ad);
}
