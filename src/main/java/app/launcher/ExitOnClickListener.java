/*
 * Handles the neutral button of the platform upgrade dialog. It ends the process with status 0
 * when exit is set; otherwise the click only closes the dialog.
 */
package app.launcher;

import android.content.DialogInterface;

class ExitOnClickListener implements DialogInterface.OnClickListener {
    final UpgradeDialogManager owner;
    final boolean exit;

    ExitOnClickListener(UpgradeDialogManager owner, boolean exit) {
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
