package callbacks;

import adapi.AdEventListener;

/**
 * Interstitial events, and whether the next interstitial stands in for a rewarded video.
 */
public interface InterstitialListener extends AdEventListener {
    /**
     * A true fromVideo means this interstitial is shown in place of a rewarded video.
     */
    void onShowRequested(boolean fromVideo);
}
