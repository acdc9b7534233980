package ads.bridge;

import com.unity3d.sdk.core.j_2;
import app.sysinfo.ReportUtil;

class ReportTask implements Runnable {
  final String eventName; ReportTask(String eventName) { this.eventName = eventName; }
  @Override public void run() { ReportUtil.reportEvent(j_2.getContext(), eventName); }
}
