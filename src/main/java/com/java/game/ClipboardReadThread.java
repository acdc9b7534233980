package com.java.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

final class ClipboardReadThread extends Thread {

    @Override
    public void run() {

        Looper.prepare();

        ClipboardManager cmb = (ClipboardManager) AppUtils.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clip the thread ends early without entering the loop.
        if (!cmb.hasPrimaryClip()) {
            return;
        }
        ClipData clipData = cmb.getPrimaryClip();

        // The label is read and thrown away; this throws if the clip has no description or label.
        cmb.getPrimaryClipDescription().getLabel().toString();
        // getText returns null for items that are not text, which makes this call throw.
        AppUtils.onClipboardText(clipData.getItemAt(0).getText().toString());

        Looper.loop();
    }
}
