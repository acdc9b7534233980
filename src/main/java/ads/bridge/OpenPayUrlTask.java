/*
 * Runnable that keeps an id and opens its pay URL through ExternalPayManager.
 */
package ads.bridge;

import network.ExternalPayManager;

class OpenPayUrlTask implements Runnable {
	final String id;

	OpenPayUrlTask(String id) {
		this.id = id;
	}

	@Override
	public void run() {
		ExternalPayManager.getInstance().openPayUrl(id);
	}
}
