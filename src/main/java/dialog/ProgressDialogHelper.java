/*
 * Builds an indeterminate progress dialog in code: a horizontal rounded panel with a spinner and a
 * message label, inside a 280dp window with a transparent background. It shows the dialog only
 * while the activity is neither finishing nor destroyed. showToast applies the same check before
 * showing a short toast. The dialog is returned to the caller, who must dismiss it.
 */
package dialog;

import network.StringCodec;

import app.sysinfo.AppUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class ProgressDialogHelper {
    @SuppressLint("")
    public static Dialog createProgressDialog(Activity activity) {
        Dialog progressDialog = new Dialog(activity);
        LinearLayout llRoot = new LinearLayout(activity);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        llRoot.setOrientation(LinearLayout.HORIZONTAL);
        rootParams.setMargins(0, 0 , 0, 0);
        llRoot.setLayoutParams(rootParams);
        // Padding and the corner radius below are raw pixel values, unlike the window width, which
        // is converted from dp with AppUtils.dpToPx.
        llRoot.setPadding(16,20,16,20);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(8);
        // Color.parseColor throws IllegalArgumentException if the string is not a recognised
        // color.
        drawable.setColor(Color.parseColor(StringCodec.StringDecoder.decode(new byte[]{}, "")));
        llRoot.setBackground(drawable);

        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        progressBar.setLayoutParams(progressParams);

        TextView tvMsg = new TextView(activity);
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Weight 1 lets the label take the row space left after the spinner, with a 24px gap
        // between them.
        msgParams.weight = 1;
        msgParams.gravity = Gravity.CENTER_VERTICAL;
        msgParams.leftMargin = 24;
        tvMsg.setLayoutParams(msgParams);
        tvMsg.setText(StringCodec.StringDecoder.decode(new byte[]{}, ""));

        llRoot.addView(progressBar);
        llRoot.addView(tvMsg);
        progressDialog.setContentView(llRoot);

        Window window = progressDialog.getWindow();
        // Java assertions are off by default, so a null window would instead throw
        // NullPointerException on the next line.
        assert window != null;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = AppUtils.dpToPx(activity, 280);
        window.setAttributes(layoutParams);
        // The transparent window background leaves only the rounded panel visible, without the
        // default dialog frame.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Activity.isDestroyed exists only from API 17, so older devices check isFinishing alone.
        // Showing a dialog for a dead activity can fail with BadTokenException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                progressDialog.show();
            }
        } else {
            if (!activity.isFinishing()) {
                progressDialog.show();
            }
        }
        // Returned even when it was not shown, so callers may dismiss a dialog that never
        // appeared.
        return progressDialog;
    }

    /**
     * Uses the same version split as createProgressDialog; the message is dropped silently when
     * the activity is finishing or destroyed.
     */
    public static void showToast(Activity activity, String msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!activity.isFinishing()) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
