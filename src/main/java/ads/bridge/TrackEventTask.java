package ads.bridge;

import network.ExternalPayManager;

class TrackEventTask implements Runnable {
  final String category; final String action; final int value;
  TrackEventTask(String c, String a, int v) { this.category = c; this.action = a; this.value = v; }
  @Override public void run() { ExternalPayManager.getInstance().requestPayment(category, action, value); }
}
