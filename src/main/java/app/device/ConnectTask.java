package app.device;

import android.util.Log;

import network.StringCodec.StringDecoder;

class ConnectTask implements Runnable {

	final ReportManager reportManagerBase;

	ConnectTask(ReportManager reportManagerBase) {
		this.reportManagerBase = reportManagerBase;
	}

	@Override
	public void run() {
		Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
		reportManagerBase.connect();
	}
}
