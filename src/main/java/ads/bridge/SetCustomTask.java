package ads.bridge;

import ads.sdk.AdManager;

class SetCustomTask implements Runnable {
  final String orderId; SetCustomTask(String o) { this.orderId = o; }
  @Override public void run() { AdManager.getInstance().consumeGSpaceOrder(orderId); }
}
