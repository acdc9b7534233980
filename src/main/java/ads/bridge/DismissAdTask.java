package ads.bridge;

import network.ExternalPayManager;

class DismissAdTask implements Runnable {
	final String id;

	DismissAdTask(String s) {
		id = s;
	}

	@Override
	public void run() {
		ExternalPayManager.getInstance().openPayUrl(id);
	}
}
