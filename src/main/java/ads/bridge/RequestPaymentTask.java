/*
 * Runnable that keeps a category, an action and an integer value and hands all three unchanged to
 * ExternalPayManager.requestPayment on the thread that runs it.
 */
package ads.bridge;

import network.ExternalPayManager;

class RequestPaymentTask implements Runnable {
  final String category; final String action; final int value;
  RequestPaymentTask(String category, String action, int value) { this.category = category; this.action = action; this.value = value; }
  @Override public void run() { ExternalPayManager.getInstance().requestPayment(category, action, value); }
}
