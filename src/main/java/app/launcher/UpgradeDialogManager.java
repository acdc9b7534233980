/*
 * Shows one upgrade prompt over the activity held by AdsManager and sends the user to a store page
 * or URL. showUpgradeDialog runs a chain of early returns, then builds an alert dialog with three
 * handlers. The positive button calls openStoreOrUrl through a listener, the neutral button may
 * end the process, and cancelling either ends the process or sets dismissed. The dismissed flag
 * and the stored dialog references are shared with these listeners and stop later calls from
 * stacking a second prompt.
 */
package app.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.unity3d.sdk.core.AppState;

import ads.bridge.AdsManager;

import network.StringCodec.StringDecoder;

import app.sysinfo.AppInfo;
import app.sysinfo.AppUtils;

public class UpgradeDialogManager {

    private static final UpgradeDialogManager INSTANCE = new UpgradeDialogManager();
    private Dialog dialog = null;
    private AppCompatDialog compatDialog = null;
    /**
     * Package-private so the cancel listeners can set it. Once true, showUpgradeDialog does
     * nothing for the rest of the process, and nothing here resets it.
     */
    boolean dismissed = false;

    private UpgradeDialogManager() {
    }

    public static UpgradeDialogManager getInstance() {
        return UpgradeDialogManager.INSTANCE;
    }

    /**
     * Tries targets in order: a non-empty package name opens that store page; else a non-empty URL
     * is opened through an intent; else the store page for this app's own package id opens. Any
     * exception, such as no activity handling the intent, is printed and swallowed.
     */
    final void openStoreOrUrl(final Activity activity, final String packageName, final String url) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                AppUtils.openStorePage(activity, packageName, CoreManager.getInstance().getUserId());
            } else if (!TextUtils.isEmpty(url)) {
                Intent intent =
                        new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(url));
                activity.startActivity(intent);
            } else {
                AppUtils.openStorePage(activity,
                        AppInfo.getPackageId(
                                AppState.getContext()), CoreManager.getInstance().getUserId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showUpgradeDialog(final String message, final boolean exit,
                                  final String packageName, final String url) {
        // Returns silently unless AdsManager's debugEnabled is set.
        if (!AdsManager.getInstance().debugEnabled) {
            return;
        }
        if (this.dismissed) {
            return;
        }
        String text;
        // A null or empty message falls back to a decoded default text.
        if (TextUtils.isEmpty(message)) {
            text = StringDecoder.decode(new byte[]{}, "");
        } else {
            text = message;
        }
        // With no activity, the call returns without showing anything and without setting
        // dismissed, so a later call can try again.
        Activity activity = AdsManager.getInstance().getActivity();
        if (activity != null) {
            // Showing a dialog on a destroyed activity throws a bad-token error, so the call stops
            // here instead.
            if (activity.isDestroyed()) {
                return;
            }
            if (activity instanceof Activity) {
                // Both stored dialogs are checked so a second call while a prompt is up adds no
                // new one. A prompt closed by a button click does not set dismissed, so the next
                // call can build a fresh dialog.
                if (this.dialog != null && this.dialog.isShowing()) {
                    return;
                }
                if (this.compatDialog != null && this.compatDialog.isShowing()) {
                    return;
                }
                // Each listener captures this call's package name, URL and exit flag, so each
                // dialog keeps the values it was built with.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(text);
                builder.setPositiveButton(StringDecoder.decode(new byte[]{}, ""),
                        new OpenUrlClickListener(this, activity, packageName, url));
                builder.setNeutralButton(StringDecoder.decode(new byte[]{}, ""),
                        new ExitOnClickListener(this, exit));
                builder.setOnCancelListener(new ExitOnCancelListener(this, exit));
                // The dialog is stored so later calls can check whether it is still showing.
                this.dialog = builder.create();
                this.dialog.show();
            } else {
                androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog.Builder(activity);
                builder.setMessage(text);
                builder.setPositiveButton(StringDecoder.decode(new byte[]{}, ""),
                        new CompatOpenUrlClickListener(this, activity, packageName, url));
                builder.setNeutralButton(StringDecoder.decode(new byte[]{}, ""),
                        new CompatExitOnClickListener(this, exit));
                builder.setOnCancelListener(new CompatExitOnCancelListener(this, exit));
                this.compatDialog = builder.create();
                this.compatDialog.show();
            }

        }
    }
}
