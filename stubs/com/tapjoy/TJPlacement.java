package com.tapjoy;

import android.util.Log;

/**
 * Stand-in for a Tapjoy placement: requesting it reports the request's success, then its content
 * ready; showing ready content reports it shown, then dismissed, on the main looper.
 */
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    /**
     * Always succeeds here, even before connect; Tapjoy reports onRequestFailure when it cannot
     * load content.
     */
    public void requestContent() {
        Log.i(Tapjoy.TAG, "requestContent " + name);
        Tapjoy.MAIN.post(() -> {
            listener.onRequestSuccess(this);
            contentReady = true;
            listener.onContentReady(this);
        });
    }

    public void showContent() {
        Log.i(Tapjoy.TAG, "showContent " + name);
        if (!contentReady) {
            return;
        }
        contentReady = false;
        Tapjoy.MAIN.post(() -> {
            listener.onContentShow(this);
            listener.onContentDismiss(this);
        });
    }
}
