package ads.bridge;

import com.unity3d.sdk.core.AppState;
import app.sysinfo.ReportUtil;

class ReportWithMapTask implements Runnable {
  final String eventName; final java.util.Map params;
  ReportWithMapTask(String event, java.util.Map p) { this.eventName = event; this.params = p; }
  @Override public void run() { ReportUtil.reportMap(AppState.getContext(), eventName, params); }
}
