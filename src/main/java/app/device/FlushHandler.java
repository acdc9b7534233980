/*
 * Handler bound to a caller-supplied looper that turns message code 1, the code
 * ReportManager.flush posts, into a flushEvents call on that looper's thread.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FlushHandler extends Handler {

    private final ReportManager reportManager;

    FlushHandler(ReportManager reportManager,Looper looper) {
        super(looper);
        this.reportManager = reportManager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other message code is ignored.
        if (msg.what == 1) {
            reportManager.flushEvents();
        }
    }


}
