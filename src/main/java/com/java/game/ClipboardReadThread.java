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

        // The label is read and thrown away; a clip may have none.
        String.valueOf(cmb.getPrimaryClipDescription().getLabel());
        // Items that are not text (a URI or an intent) are handed on as their text form.
        AppUtils.onClipboardText(clipData.getItemAt(0).coerceToText(AppUtils.getActivity()).toString());

        // The loop runs what was posted to this thread's looper, then ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
