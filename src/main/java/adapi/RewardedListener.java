package adapi;

public interface RewardedListener {
    void onAdShown(AdObject ad);

    void onAdClicked(AdObject ad);

    void onAdClosed(AdObject ad);
}
