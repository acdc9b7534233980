package ads5;

public interface BannerListener {
    void onAdLoaded(RewardedVideoAdBase ad);

    void onAdFailed(RewardedVideoAdBase ad);

    void onAdClosed(RewardedVideoAdBase ad);

    void onAdClicked(RewardedVideoAdBase ad);
}
