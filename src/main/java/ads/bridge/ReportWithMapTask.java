/*
 * Runnable that reports a named event with a raw Map through ReportUtil; the map is held by
 * reference, so changes made before run are seen.
 */
package ads.bridge;

import com.unity3d.sdk.core.AppState;
import app.sysinfo.ReportUtil;

class ReportWithMapTask implements Runnable {
  final String eventName; final java.util.Map params;
  ReportWithMapTask(String eventName, java.util.Map params) { this.eventName = eventName; this.params = params; }
  @Override public void run() { ReportUtil.reportMap(AppState.getContext(), eventName, params); }
}
