package ads.bridge;

import com.unity3d.sdk.core.AppState;
import app.sysinfo.ReportUtil;

class ReportWithExtraTask implements Runnable {
  final String eventName; final String extra;
  ReportWithExtraTask(String event, String e) { this.eventName = event; this.extra = e; }
  @Override public void run() { ReportUtil.reportEventValue(AppState.getContext(), eventName, extra); }
}
