/*
 * Handles Back key presses on the ad's WebView. It steps back in page history when it can, and
 * otherwise closes the ad.
 */
package app.ads;

import android.view.KeyEvent;
import android.view.View;

class WebViewKeyListener implements View.OnKeyListener {
    final WebAdView webAdView;

    WebViewKeyListener(WebAdView webAdView) {
        this.webAdView = webAdView;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // canGoBack is true only when the WebView has an earlier page in its history. In that
            // case the key is consumed, so nothing else reacts to it.
            if (keyCode == KeyEvent.KEYCODE_BACK && webAdView.webView.canGoBack()) {
                webAdView.webView.goBack();
                return true;
            }
            // Back with no page to go back to closes the ad
            webAdView.onClose();
        }
        // Returning false leaves the event unconsumed, including after onClose. Key-up events and
        // every other key are never consumed.
        return false;
    }
}
