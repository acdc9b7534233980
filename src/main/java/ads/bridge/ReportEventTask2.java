package ads.bridge;

import com.unity3d.sdk.core.AppState;
import app.sysinfo.ReportUtil;

class ReportEventTask2 implements Runnable {
  final String eventName; final java.util.Map params; final int mode;
  ReportEventTask2(String event, java.util.Map p, int m) { this.eventName = event; this.params = p; this.mode = m; }
  @Override public void run() { ReportUtil.reportMapWithMode(AppState.getContext(), eventName, params, mode); }
}
