package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * What the stand-in MAX full-screen ads (interstitial, rewarded, app-open) share: loading reports
 * loaded on the main looper; showing a loaded ad reports shown, then (rewarded) the reward, then
 * hidden, and the ad must be loaded again. No network, no revenue.
 */
abstract class FullscreenAd {
    static final String TAG = "AppLovinSdk";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * Every load succeeds after one main-looper turn; the real SDK can call onAdLoadFailed.
     */
    public void loadAd() {
        Log.i(TAG, "loadAd " + format.getDisplayName() + " " + adUnitId);
        MAIN.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(new StandInAd(adUnitId, format, null));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        Log.i(TAG, "showAd " + format.getDisplayName() + " " + adUnitId + " " + placement);
        if (!ready) {
            return;
        }
        ready = false;
        StandInAd ad = new StandInAd(adUnitId, format, placement);
        MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdDisplayed(ad);
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(ad, ad);
            }
            listener.onAdHidden(ad);
        });
    }
}
