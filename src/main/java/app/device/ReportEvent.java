package app.device;

import app.sysinfo.AppUtils;

/**
 * 上报事件
 */
class ReportEvent {
	private String key;
	private model.Event data;
	private long lastUpdate = 0;
	private int count = 0;
	private int startTime = AppUtils.getCurrentTime();

	ReportEvent(String key, model.Event data) {
		this.key = key;
		this.data = data;
	}

	public void setCount(int count) {
		this.count = count;
	}

	int getStartTime() {
		return startTime;
	}

	public int getCount() {
		return count;
	}

	long getLastUpdate() {
		return lastUpdate;
	}

	String getKey() {
		return key;
	}

	void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	model.Event getData() {
		return data;
	}
}
