/*
 * Runnable that shows a banner for a placement at the kept width, height, left and top, on the
 * activity that AdsManager holds at run time rather than when the task was built.
 */
package ads.bridge;

import ads.sdk.AdManager;

class ShowPopupBannerTask implements Runnable {
  final String placementId; final int width, height, left, top;
  ShowPopupBannerTask(String placementId, int width, int height, int left, int top) { this.placementId = placementId; this.width = width; this.height = height; this.left = left; this.top = top; }
  @Override public void run() { AdManager.getInstance().showBanner(AdsManager.getInstance().getActivity(), placementId, width, height, left, top); }
}
