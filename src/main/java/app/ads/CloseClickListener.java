/*
 * Handles the close button of the reward layout. Once the countdown view reports it has finished,
 * the button tells the reward listener the ad closed and cancels the timer. Before that, it shows
 * the exit dialog instead.
 */
package app.ads;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final RewardLayout rewardLayout;

    CloseClickListener(RewardLayout rewardLayout) {
        this.rewardLayout = rewardLayout;
    }

    public void onClick(View view) {
        if (rewardLayout.countdownView.getFinishState()) {
            if (rewardLayout.rewardListener != null) {
                rewardLayout.rewardListener.onRewardedAdClosed();
            }
            rewardLayout.countdownView.cancelTimer();
        } else {
            rewardLayout.showExitDialog();
        }
    }
}
