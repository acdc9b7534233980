package ads.bridge;

import ads.sdk.AdManager;

class CheckReadyTask implements Runnable {
  @Override public void run() { AdManager.getInstance().release(); }
}
