/*
 * Runnable that reports one named event through ReportUtil, reading AppState's context when it
 * runs.
 */
package ads.bridge;

import com.unity3d.sdk.core.AppState;
import app.sysinfo.ReportUtil;

class ReportTask implements Runnable {
  final String eventName; ReportTask(String eventName) { this.eventName = eventName; }
  @Override public void run() { ReportUtil.reportEvent(AppState.getContext(), eventName); }
}
