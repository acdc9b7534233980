/*
 * The same shown, clicked and closed callbacks, but each passes a general AdObject.
 */
package adapi;

public interface AdWrapperListener {
    void onAdShown(AdObject ad);

    void onAdClicked(AdObject ad);

    void onAdClosed(AdObject ad);
}
