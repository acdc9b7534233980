package com.unity3d.sdk.core.ads.mediation.misc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ads.InterstitialAdBase;
import ads.RewardedVideoAdBase;
import ads.VideoAdCallback;
import adapi.AdEventListener;
import impressions.ImpressionCallback;

import org.json.JSONArray;

/**
 * Stand-in for the misc ad-SDK layer (OkSpin, AdFly, FlatAds and their icon mediation), which no
 * registry serves. Once initialized its interstitial and rewarded ads are loaded; showing one reports
 * shown, then (rewarded) the reward, then closed, on the main looper. Icon ads are loaded per
 * placement and their showing is only logged; configs are logged. No network.
 */
public class MediationMiscSdk {
    static final String TAG = "MediationMiscSdk";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context context;
    private static AdEventListener interstitialListener;
    private static VideoAdCallback videoListener;
    private static ImpressionCallback gSpaceListener;
    private static final Set<String> icons = new HashSet<>();

    public static void init(Application application, Map<String, String> params, boolean testMode) {
        Log.i(TAG, "init " + params + " test " + testMode);
        context = application;
    }

    public static void init(Activity activity) {
        Log.i(TAG, "init " + activity);
    }

    public static void setSdkPriority(JSONArray config) {
        Log.i(TAG, "sdk priority " + config);
    }

    public static void setIconAdConfig(JSONArray config) {
        Log.i(TAG, "icon config " + config);
    }

    public static void setAdsIconMediationConfig(JSONArray config) {
        Log.i(TAG, "icon mediation config " + config);
    }

    public static void setAdsInterstitialPriority(JSONArray config) {
        Log.i(TAG, "interstitial priority " + config);
    }

    public static void setMiscInterstitialAdListener(AdEventListener listener) {
        interstitialListener = listener;
    }

    public static void setMiscVideoAdListener(VideoAdCallback listener) {
        videoListener = listener;
    }

    public static void setGSpaceListener(ImpressionCallback listener) {
        gSpaceListener = listener;
    }

    public static boolean hasInterstitialAd(String placement) {
        return context != null;
    }

    public static boolean hasRewardedVideoAd(String placement) {
        return context != null;
    }

    public static void showInterstitialAd(Activity activity, String placement) {
        Log.i(TAG, "showInterstitialAd " + placement);
        if (context == null) {
            return;
        }
        InterstitialAdBase ad = new InterstitialAdBase(context, TAG) {
            public boolean isInterstitialReady() { return false; }
            public void showInterstitial(Activity activity, String filter) { }
        };
        MAIN.post(() -> {
            if (interstitialListener != null) {
                interstitialListener.onAdShown(ad);
                interstitialListener.onAdClosed(ad);
            }
        });
    }

    public static void showRewardedVideoAd(Activity activity, String placement) {
        Log.i(TAG, "showRewardedVideoAd " + placement);
        if (context == null) {
            return;
        }
        VideoAdCallback listener = videoListener;
        RewardedVideoAdBase ad = new RewardedVideoAdBase(context, TAG) {
            public boolean isVideoReady() { return false; }
            public void showVideo(Activity activity, String slot) { }
        };
        MAIN.post(() -> {
            if (listener != null) {
                listener.onAdShown(ad);
                listener.onAdRewarded(ad);
                listener.onAdClosed(ad);
            }
        });
    }

    public static void okSpinOpenInteractive(Activity activity, String placement) {
        Log.i(TAG, "okSpin interactive " + placement);
    }

    public static boolean okSpinIsInteractiveReady(String placement) {
        return context != null;
    }

    public static void okSpinLoadIconAd(String placement) {
        icons.add(placement);
    }

    public static boolean okSpinIsIconReady(String placement) {
        return icons.contains(placement);
    }

    public static void okSpinShowIconAd(Activity activity, String placement, int left, int right, int top, int bottom) {
        Log.i(TAG, "okSpin icon " + placement + " " + left + "," + right + "," + top + "," + bottom);
        if (icons.contains(placement) && gSpaceListener != null) {
            gSpaceListener.onImpression(placement);
        }
    }

    public static void okSpinHideIconAd(String placement) {
        Log.i(TAG, "okSpin hide icon " + placement);
    }

    public static void okSpinConsumeGSpaceOrder(String order) {
        Log.i(TAG, "okSpin consume order " + order);
    }

    public static void adFlyShowIconAd(Activity activity, String placement, int left, int right, int top, int bottom, boolean fillWidth) {
        Log.i(TAG, "adFly icon " + placement + " " + left + "," + right + "," + top + "," + bottom + " " + fillWidth);
    }

    public static void adFlyHideIconAd(String placement) {
        Log.i(TAG, "adFly hide icon " + placement);
    }

    public static void flatAdsShowIconAd(Activity activity, String placement, int left, int right, int top, int bottom) {
        Log.i(TAG, "flatAds icon " + placement + " " + left + "," + right + "," + top + "," + bottom);
    }

    public static void flatAdsHideIconAd(String placement) {
        Log.i(TAG, "flatAds hide icon " + placement);
    }

    public static void mediationLoadIconAd(String placement) {
        Log.i(TAG, "mediation load icon " + placement);
    }

    public static void mediationShowIconAd(Activity activity, String placement, int left, int right, int top, int bottom) {
        Log.i(TAG, "mediation icon " + placement + " " + left + "," + right + "," + top + "," + bottom);
    }

    public static void mediationHideIconAd(String placement) {
        Log.i(TAG, "mediation hide icon " + placement);
    }
}
