package ads.bridge;

import com.java.game.AppUtils;

class OpenStoreTask implements Runnable {
  final String url; OpenStoreTask(String u) { this.url = u; }
  @Override public void run() { AppUtils.openUrl(url); }
}
