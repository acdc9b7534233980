/*
 * Handles cancellation of the androidx upgrade dialog. With exit set, it ends the process with
 * status 0. Otherwise it sets the owner's dismissed flag, so later showUpgradeDialog calls return
 * early.
 */
package app.launcher;

import android.content.DialogInterface;

class CompatExitOnCancelListener implements DialogInterface.OnCancelListener {
    final UpgradeDialogManager owner;
    final boolean exit;

    CompatExitOnCancelListener(UpgradeDialogManager owner, boolean exit) {
        this.owner = owner;
        this.exit = exit;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.exit) {
            System.exit(0);
        } else {
            this.owner.dismissed = true;
        }
    }
}
