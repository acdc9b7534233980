package ads.bridge;

import com.unity3d.sdk.core.j_2;
import app.sysinfo.ReportUtil;

class ReportWithExtraTask implements Runnable {
  final String eventName; final String extra;
  ReportWithExtraTask(String event, String e) { this.eventName = event; this.extra = e; }
  @Override public void run() { ReportUtil.reportEventValue(j_2.getContext(), eventName, extra); }
}
