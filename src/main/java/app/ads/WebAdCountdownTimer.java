/*
 * Drives the web ad's countdown. Each tick sets the progress bar to the elapsed milliseconds. At
 * the end it sets the final countdown text, fills the bar, marks the view finished and fires the
 * reward callback.
 */
package app.ads;

import network.StringCodec;

import android.os.CountDownTimer;

class WebAdCountdownTimer extends CountDownTimer {
    final WebAdView webAdView;

    WebAdCountdownTimer(WebAdView webAdView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.webAdView = webAdView;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed time is the total duration minus the time left, on the same millisecond scale as
        // the bar's max. For example, 15 s with 4,000 ms left gives 11,000.
        int elapsed = (int) ((webAdView.unit.countdownSeconds * 1000) - (millisUntilFinished));
        if (webAdView.progressBar != null) {
            webAdView.progressBar.setProgress(elapsed);
        }
    }


    @Override
    public void onFinish() {
        if (webAdView.countdownText != null) {
            webAdView.countdownText.setText(StringCodec.StringDecoder.decode(new byte[]{}, ""));
        }
        if (webAdView.progressBar != null) {
            webAdView.progressBar.setProgress(webAdView.progressBar.getMax());
        }
        webAdView.finished = true;
        webAdView.onReward();
    }
}
