package ads.bridge;

import app.sysinfo.AnimatedView;
import tracker.CoreManager;

class StartupTask implements Runnable {
  @Override
  public void run() {
    AnimatedView.getInstance().start();
    AdRouter.getInstance().flushPendingState();
    CoreManager.getInstance().finishStartup();
  }
}
