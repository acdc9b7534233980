package sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ads.RewardedVideoAdBase;
import ads.VideoAdCallback;

import org.json.JSONArray;

/**
 * Stand-in for the in-house ad SDK's manager behind app.bridge.SdkBridge, which no registry serves:
 * a non-empty config (dispatchEvents) loads its ad; launching a loaded ad reports shown, the reward
 * and closed to every callback on the main looper, and the ad must be configured again. No network.
 */
public class SdkManager {
    static final String TAG = "SdkManager";
    private static final SdkManager instance = new SdkManager();
    private final List<VideoAdCallback> callbacks = new ArrayList<>();
    private boolean loaded;

    public static SdkManager getInstance() {
        return instance;
    }

    public boolean isEnabled(String scene) {
        return loaded;
    }

    public void addCallback(VideoAdCallback callback) {
        callbacks.add(callback);
    }

    public void dispatchEvents(JSONArray config) {
        Log.i(TAG, "config " + config);
        loaded = config != null && config.length() > 0;
    }

    public void launch(Activity activity, String scene) {
        Log.i(TAG, "launch " + scene);
        if (!loaded) {
            return;
        }
        loaded = false;
        RewardedVideoAdBase ad = new RewardedVideoAdBase(activity, TAG) {
            public boolean isVideoReady() { return false; }
            public void showVideo(Activity activity, String slot) { }
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            for (VideoAdCallback callback : callbacks) {
                callback.onAdShown(ad);
                callback.onAdRewarded(ad);
                callback.onAdClosed(ad);
            }
        });
    }
}
