package ads.bridge;

import offerwall.OfferWall;

class DismissAdTask implements Runnable {
	final String id;

	DismissAdTask(String s) {
		id = s;
	}

	@Override
	public void run() {
		OfferWall.getInstance().forward(id);
	}
}
