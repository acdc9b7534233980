/*
 * Handles the positive button of the androidx upgrade dialog. The activity, package name and URL
 * are captured when the dialog is built. On click they go to the owner's openStoreOrUrl, which
 * picks a store page or the URL.
 */
package app.launcher;

import android.app.Activity;
import android.content.DialogInterface;

class CompatOpenUrlClickListener implements DialogInterface.OnClickListener {
    final UpgradeDialogManager owner;
    final Activity activity;
    final String packageName;
    final String url;

    CompatOpenUrlClickListener(final UpgradeDialogManager owner, final Activity activity,
                               final String packageName, final String url) {
        this.owner = owner;
        this.activity = activity;
        this.packageName = packageName;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any failure to open the target is caught inside openStoreOrUrl, so a click never throws
        // here.
        this.owner.openStoreOrUrl(this.activity, this.packageName, this.url);
    }
}
