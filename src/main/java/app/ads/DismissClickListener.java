/*
 * Dialog button handler with an empty body. Pressing its button only dismisses the dialog and
 * never notifies the reward listener.
 */
package app.ads;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final RewardLayout rewardLayout;

    DismissClickListener(RewardLayout rewardLayout) {
        this.rewardLayout = rewardLayout;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
