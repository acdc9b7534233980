/*
 * Runnable that starts AnimatedView, then has AdRouter replay pending state or signal that it is
 * not initialized, then reports startup time.
 */
package ads.bridge;

import app.sysinfo.AnimatedView;
import app.launcher.CoreManager;

class StartupTask implements Runnable {
  @Override
  public void run() {
    AnimatedView.getInstance().start();
    AdRouter.getInstance().flushPendingState();
    CoreManager.getInstance().reportStartupTime();
  }
}
