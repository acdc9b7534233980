package ads.bridge;

import offerwall.OfferWall;

class TrackEventTask implements Runnable {
  final String category; final String action; final int value;
  TrackEventTask(String c, String a, int v) { this.category = c; this.action = a; this.value = v; }
  @Override public void run() { OfferWall.getInstance().track(category, action, value); }
}
