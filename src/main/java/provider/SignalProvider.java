package provider;

import android.content.Context;

/**
 * Collects the bidding signals of the given interstitial and rewarded placements and tells the
 * listener.
 */
public interface SignalProvider {
    void collectSignals(Context context, String[] interstitialPlacements, String[] rewardedPlacements, SignalListener callback);
}
