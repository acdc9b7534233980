/*
 * Runnable that keeps a URL and opens it through AppUtils.openUrl.
 */
package ads.bridge;

import com.java.game.AppUtils;

class OpenUrlTask implements Runnable {
  final String url; OpenUrlTask(String url) { this.url = url; }
  @Override public void run() { AppUtils.openUrl(url); }
}
