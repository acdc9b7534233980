/*
 * Handles the neutral button of the androidx upgrade dialog. With exit set, it ends the process
 * with status 0; otherwise the click only lets the dialog close.
 */
package app.launcher;

import android.content.DialogInterface;

class CompatExitOnClickListener implements DialogInterface.OnClickListener {
    final UpgradeDialogManager owner;
    final boolean exit;

    CompatExitOnClickListener(UpgradeDialogManager owner, boolean exit) {
        this.owner = owner;
        this.exit = exit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.exit) {
            System.exit(0);
        }
    }
}
