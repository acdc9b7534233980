/*
 * Callbacks for a fullscreen ad: click, display, state change and close.
 */
package ads7;

public interface FullscreenListener {
    void onClick();
    void onShown();
    void onStateChanged(AdState state);
    void onClose();
}
