package com.java.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

/**
 * Runs Looper.prepare so that a clipboard call made off the main thread has a looper available.
 */
final class ClipboardCopyThread extends Thread {

    @Override
    public void run() {

        Looper.prepare();

        ClipboardManager cmb = (ClipboardManager) AppUtils.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the static clipText at run time, so a later copy call made before this runs
        // overwrites the text.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", AppUtils.clipText));

        // The loop runs what was posted to this thread's looper, then ends with the thread.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
