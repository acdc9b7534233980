package ads.bridge;

import ads.sdk.AdManager;

class ShowBannerAnimatedTask implements Runnable {
    final int width;
    final String placementId;
    final boolean animated;
    final int left;
    final int top;
    final int height;

    ShowBannerAnimatedTask(String id, int w, int h, int l, int t, boolean a) {
        placementId = id;
        width = w;
        height = h;
        left = l;
        top = t;
        animated = a;
    }
    @Override
    public void run() {
        AdManager.getInstance().showAdFlyIconAd(placementId, width,height,left,top, animated);
    }
}
