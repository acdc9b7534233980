package ads.bridge;

import ads.sdk.AdManager;

class SetIndexTask implements Runnable {
  final int index; SetIndexTask(int i) { this.index = i; }
  @Override public void run() { AdManager.getInstance().setAdLimit(index); }
}
