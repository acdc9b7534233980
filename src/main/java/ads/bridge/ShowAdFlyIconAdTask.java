/*
 * Runnable that keeps a placement id, a width, height, left and top, and a fillWidth flag, and
 * passes them to AdManager.showAdFlyIconAd when run.
 */
package ads.bridge;

import ads.sdk.AdManager;

class ShowAdFlyIconAdTask implements Runnable {
    final int width;
    final String placementId;
    final boolean fillWidth;
    final int left;
    final int top;
    final int height;

    /**
     * The constructor takes width, height, left, top in the order run passes them on, while the
     * fields are declared in a different order.
     */
    ShowAdFlyIconAdTask(String placementId, int width, int height, int left, int top, boolean fillWidth) {
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.fillWidth = fillWidth;
    }
    @Override
    public void run() {
        AdManager.getInstance().showAdFlyIconAd(placementId, width,height,left,top, fillWidth);
    }
}
