package ads5;

public interface AdEventListener {

    void onInterstitialLoaded(InterstitialAdBase interstitialAdBase);

    void onInterstitialFailed(InterstitialAdBase interstitialAdBase);

    void onInterstitialClosed(InterstitialAdBase interstitialAdBase);
}
