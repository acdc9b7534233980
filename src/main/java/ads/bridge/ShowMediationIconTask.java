/*
 * Runnable that keeps a placement id and a width, height, left and top, and passes them to
 * AdManager.showMediationIcon, which receives no activity.
 */
package ads.bridge;

import ads.sdk.AdManager;

class ShowMediationIconTask implements Runnable {
    final int left;
    final String placementId;
    final int top;
    final int height;

    ShowMediationIconTask(String placementId, int width, int height, int left, int top) {
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    /**
     * Declared after the constructor, but Java still requires the constructor to assign it, and it
     * does.
     */
    final int width;

    @Override
    public void run() {
        AdManager.getInstance().showMediationIcon(placementId, width,height,left,top);
    }
}
