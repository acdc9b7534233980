package popup;

import app.ads.WebAdView;

/**
 * The pop-up's web view: the countdown's end rewards, closing hides the pop-up, and a click on the
 * finished countdown shows it again from the start.
 */
class H5ClickListener implements WebAdView.H5Listener {
    final PopupAd popupAd;

    H5ClickListener(PopupAd popupAd) {
        this.popupAd = popupAd;
    }

    @Override
    public void onReward() {
        popupAd.onReward();
    }

    @Override
    public void onClose() {
        // The pop-up is hidden before its hiding is reported.
        popupAd.hide();
        popupAd.onHidden();
    }

    @Override
    public void onShow() {
        popupAd.show();
    }
}
