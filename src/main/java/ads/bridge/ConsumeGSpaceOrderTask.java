/*
 * Runnable that keeps an order id and later asks AdManager to consume that order.
 */
package ads.bridge;

import ads.sdk.AdManager;

class ConsumeGSpaceOrderTask implements Runnable {
  final String orderId; ConsumeGSpaceOrderTask(String orderId) { this.orderId = orderId; }
  @Override public void run() { AdManager.getInstance().consumeGSpaceOrder(orderId); }
}
