/*
 * Countdown that drives an InteractCheckView by writing straight into that view's fields. Each
 * tick moves the view's progress bar forward. The finish marks the view finished, hides the bar,
 * shows the image and reports the reward to the view's listener.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;

class ProgressCountDownTimer extends CountDownTimer {
    final InteractCheckView checkView;

    ProgressCountDownTimer(InteractCheckView checkView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.checkView = checkView;
    }

    @Override
    public void onFinish() {
        // This is set before the listener runs, so the view already reads as finished inside
        // onAdRewarded.
        this.checkView.finished = true;
        if (this.checkView.progressBar != null) {
            this.checkView.progressBar.setProgress(this.checkView.checkTime);
            this.checkView.progressBar.setVisibility(View.INVISIBLE);
        }

        if (this.checkView.imageView != null) {
            this.checkView.imageView.setVisibility(View.VISIBLE);
        }

        // The reward is only reported when a listener was attached before the timer finished;
        // otherwise it is lost.
        if (this.checkView.listener != null) {
            this.checkView.listener.onAdRewarded();
        }

        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Progress is elapsed milliseconds. With checkTime 5 and 2000 ms left, 5 * 1000 - 2000
        // gives 3000.
        int progress = (int) (1000L * this.checkView.checkTime - millisUntilFinished);
        if (this.checkView.progressBar != null) {
            this.checkView.progressBar.setProgress(progress);
        }
    }
}
