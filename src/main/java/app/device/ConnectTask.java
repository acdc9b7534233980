/*
 * Runnable that, on whatever thread executes it, writes one debug log entry and then asks the
 * ReportManager to connect.
 */
package app.device;

import android.util.Log;

import network.StringCodec.StringDecoder;

class ConnectTask implements Runnable {

	final ReportManager reportManager;

	ConnectTask(ReportManager reportManager) {
		this.reportManager = reportManager;
	}

	@Override
	public void run() {
		Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
		reportManager.connect();
	}
}
