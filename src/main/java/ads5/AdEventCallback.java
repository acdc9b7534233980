package ads5;

/**
 * Simple event callback for ad lifecycle events
 */
public interface AdEventCallback {
    void onAdLoaded(AdObject adObject);
    
    void onAdLoadedCached(AdObject adObject, boolean fromCache);
    
    void onAdClosed(AdObject adObject);
    
    void onAdFailed(AdObject adObject);
    
    void onAdClicked(AdObject adObject);
}
