/*
 * Runnable that captures an event name, a parameter map and a mode, then reports them together
 * with the app context when run.
 */
package ads.bridge;

import com.unity3d.sdk.core.AppState;
import app.sysinfo.ReportUtil;

class ReportMapWithModeTask implements Runnable {
  /**
   * Holds the caller's map object itself, so changes made to it before run appear in the report.
   */
  final String eventName; final java.util.Map params; final int mode;
  ReportMapWithModeTask(String eventName, java.util.Map params, int mode) { this.eventName = eventName; this.params = params; this.mode = mode; }
  @Override public void run() { ReportUtil.reportMapWithMode(AppState.getContext(), eventName, params, mode); }
}
