package ads.bridge;

import ads.sdk.AdManager;

class ShowBannerTask implements Runnable {
    final int left;
    final String placementId;
    final int top;
    final int height;

    ShowBannerTask(String id, int w, int h, int l, int t) {
        placementId = id;
        width = w;
        height = h;
        left = l;
        top = t;
    }

    final int width;

    @Override
    public void run() {
        AdManager.getInstance().showMediationIcon(placementId, width,height,left,top);
    }
}
