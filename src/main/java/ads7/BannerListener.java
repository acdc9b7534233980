/*
 * Callbacks a shown banner fires on click, resize and display.
 */
package ads7;

public interface BannerListener {
    void onClick();
    void onResize(int width, int height);
    void onShown();
}
