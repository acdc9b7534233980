package impressions;

/**
 * Told of each impression of an icon ad, with its placement.
 */
public interface ImpressionCallback {
    /**
     * Gets only the placement, not which icon ad was shown.
     */
    void onImpression(String placement);
}
