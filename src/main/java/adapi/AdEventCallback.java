package adapi;

/**
 * Simple event callback for ad lifecycle events
 */
public interface AdEventCallback {
    void onAdShown(AdObject adObject);
    
    void onSwitchToInterstitial(AdObject adObject, boolean fromVideo);
    
    void onAdClosed(AdObject adObject);
    
    void onAdRewarded(AdObject adObject);
    
    void onAdClicked(AdObject adObject);
}
