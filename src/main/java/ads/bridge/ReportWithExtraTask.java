/*
 * Runnable that reports a named event with one extra string through ReportUtil, reading AppState's
 * context only when it runs, not when it is built.
 */
package ads.bridge;

import com.unity3d.sdk.core.AppState;
import app.sysinfo.ReportUtil;

class ReportWithExtraTask implements Runnable {
  final String eventName; final String extra;
  ReportWithExtraTask(String eventName, String extra) { this.eventName = eventName; this.extra = extra; }
  @Override public void run() { ReportUtil.reportEventValue(AppState.getContext(), eventName, extra); }
}
