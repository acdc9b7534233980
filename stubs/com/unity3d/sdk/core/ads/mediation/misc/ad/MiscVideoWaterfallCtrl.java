package com.unity3d.sdk.core.ads.mediation.misc.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

import ads.RewardedVideoAdBase;
import ads.VideoAdCallback;

import org.json.JSONArray;

/**
 * Stand-in for the misc ad-SDK layer's rewarded-video waterfall, which no registry serves: a
 * non-empty waterfall config switches it on; once initialized its video is loaded, and showing it
 * reports shown, the reward and closed on the main looper. No network.
 */
public class MiscVideoWaterfallCtrl {
    static final String TAG = "MiscVideoWaterfallCtrl";
    private static final MiscVideoWaterfallCtrl instance = new MiscVideoWaterfallCtrl();
    private boolean initialized;
    private boolean waterfall;
    private VideoAdCallback listener;

    public static MiscVideoWaterfallCtrl getInstance() {
        return instance;
    }

    public void init(Map<String, String> params) {
        initialized = true;
    }

    public void setWaterfallVideoAdConfig(JSONArray config) {
        Log.i(TAG, "waterfall config " + config);
        waterfall = config != null && config.length() > 0;
    }

    public void setVideoAdListener(VideoAdCallback listener) {
        this.listener = listener;
    }

    public boolean isWaterfallMisc() {
        return waterfall;
    }

    public boolean isVideoReady() {
        return initialized;
    }

    public void showVideoAd(Activity activity, String placement) {
        Log.i(TAG, "waterfall showVideoAd " + placement);
        if (!initialized) {
            return;
        }
        RewardedVideoAdBase ad = new RewardedVideoAdBase(activity, TAG) {
            public boolean isVideoReady() { return false; }
            public void showVideo(Activity activity, String slot) { }
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdShown(ad);
                listener.onAdRewarded(ad);
                listener.onAdClosed(ad);
            }
        });
    }
}
