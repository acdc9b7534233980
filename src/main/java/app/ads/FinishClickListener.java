/*
 * Click handler for the close image, which is bound only when a progress bar exists. It closes the
 * ad once the progress timer reports finished, and otherwise asks the user to confirm through the
 * exit dialog.
 */
package app.ads;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final RewardLayout rewardLayout;

    FinishClickListener(RewardLayout rewardLayout) {
        this.rewardLayout = rewardLayout;
    }

    @Override
    public void onClick(View view) {
        if (rewardLayout.progressView.getFinishState()) {
            if (rewardLayout.rewardListener != null) {
                rewardLayout.rewardListener.onRewardedAdClosed();
            }
        } else {
            rewardLayout.showExitDialog();
        }
    }
}
