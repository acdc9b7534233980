/*
 * Receives ad lifecycle events from the managers; every callback carries the placement string the
 * manager currently holds.
 */
package ads4;

public interface AdEventListener {
    void onAdLoadFailed(String placement);

    void onAdDisplayed(String placement);

    void onAdClicked(String placement);

    void onAdClosed(String placement);

    void onAdLoaded(String placement);

    void onAdRewarded(String placement);
}
