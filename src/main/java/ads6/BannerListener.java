package ads6;

/**
 * The game's listener for ad events of one kind (banner, interstitial or rewarded), each with the
 * placement it concerns.
 */
public interface BannerListener {
    void onAdLoaded(String placement);

    void onAdFailed(String placement);

    void onAdShown(String placement);

    void onAdClosed(String placement);

    void onAdClicked(String placement);

    void onAdRewarded(String placement);
}
