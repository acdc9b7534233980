/*
 * Holds an event name and a raw parameter map, and passes both with AppState's context to
 * ReportUtil.report when run.
 */
package ads.bridge;

import app.sysinfo.ReportUtil;
import com.unity3d.sdk.core.AppState;

import java.util.Map;

class ReportEventTask implements Runnable {
    final String eventName;
    final Map eventParams;

    ReportEventTask(String eventName, Map params) {
        this.eventName = eventName;
        eventParams = params;
    }
    @Override
    public void run() {
        ReportUtil.report(AppState.getContext(), eventName,this.eventParams);
    }
}
