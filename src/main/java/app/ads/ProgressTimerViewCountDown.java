/*
 * Runs a countdown over checkTime seconds that fills ProgressTimerView's bar, then marks the view
 * finished and reports the reward to its listener.
 */
package app.ads;

import android.os.CountDownTimer;

class ProgressTimerViewCountDown extends CountDownTimer {
    final ProgressTimerView progressTimerView;

    ProgressTimerViewCountDown(ProgressTimerView progressTimerView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.progressTimerView = progressTimerView;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        if (progressTimerView.mProgressBar != null) {
            // Shows elapsed milliseconds: with checkTime 30 and 12000 ms left, progress is 18000
            // of 30000.
            progressTimerView.mProgressBar.setProgress((int) ((progressTimerView.checkTime * 1000) - (millisUntilFinished)));
        }
    }


    @Override
    public void onFinish() {
        progressTimerView.finished = true;
        // Fills the bar to the full time, since the last tick can stop short of it.
        progressTimerView.mProgressBar.setProgress(progressTimerView.checkTime * 1000);
        this.cancel();
        if (progressTimerView.listener != null) {
            progressTimerView.listener.onAdRewarded();
        }
    }
}
