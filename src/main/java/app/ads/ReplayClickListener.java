/*
 * Click handler that replays a WebAdView by calling its onShow, but only once the view's finished
 * flag is set. Earlier clicks do nothing.
 */
package app.ads;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {
    final WebAdView webAdView;

    ReplayClickListener(WebAdView webAdView) {
        this.webAdView = webAdView;
    }

    @Override
    public void onClick(View view) {
        if (this.webAdView.finished) {
            this.webAdView.onShow();
        }
    }
}
