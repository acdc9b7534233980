/*
 * Dialog button handler that reports the rewarded ad as closed to the reward layout's listener. It
 * does nothing when no listener is set.
 */
package app.ads;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final RewardLayout rewardLayout;

    CloseDialogListener(RewardLayout rewardLayout) {
        this.rewardLayout = rewardLayout;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (rewardLayout.rewardListener != null) {
            rewardLayout.rewardListener.onRewardedAdClosed();
        }
    }
}
