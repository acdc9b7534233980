/*
 * Forwards a click on the web ad's back button to WebAdView.onClose, which notifies its listener.
 */
package app.ads;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebAdView webAdView;

    BackClickListener(WebAdView webAdView) {
        this.webAdView = webAdView;
    }

    public void onClick(View view) {
        webAdView.onClose();
    }
}
