/*
 * Handler bound to the given Looper, so handleMessage runs on that looper's thread; what 1 makes
 * the ReportManager flush its events, and any other code does nothing.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WorkerHandler extends Handler {
	final ReportManager reportManager;

	WorkerHandler(ReportManager reportManager, Looper looper) {
		super(looper);
		this.reportManager = reportManager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			reportManager.flushEvents();
		}
	}
}
