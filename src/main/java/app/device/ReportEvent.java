/*
 * Carries one event payload and its key, plus send bookkeeping: a message id that stays 0 until
 * set, an attempt counter that starts at 0, and the AppUtils.getCurrentTime value taken when the
 * object is built.
 */
package app.device;

import app.sysinfo.AppUtils;

/**
 * 上报事件
 */
class ReportEvent {
	private String key;
	private model.Event data;
	private long messageId = 0;
	private int attempts = 0;
	private int startTime = AppUtils.getCurrentTime();

	ReportEvent(String key, model.Event data) {
		this.key = key;
		this.data = data;
	}

	public void setAttempts(int attempts) {
		this.attempts = attempts;
	}

	int getStartTime() {
		return startTime;
	}

	public int getAttempts() {
		return attempts;
	}

	long getMessageId() {
		return messageId;
	}

	String getKey() {
		return key;
	}

	void setMessageId(long messageId) {
		this.messageId = messageId;
	}

	model.Event getData() {
		return data;
	}
}
