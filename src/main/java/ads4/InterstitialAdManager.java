/*
 * Manages one interstitial ad through a singleton: each load creates a fresh Interstitial for the
 * current unit id and attaches an InterstitialAdListener, and showAd displays it only when it
 * reports ready. scheduleRetry posts the InterstitialReloadTask on the app handler with a delay
 * that doubles with each attempt, and resetRetry returns that delay to one second. A time set by
 * updateLastAdTime and the last placement shown are kept for callers to read.
 */
package ads4;

import network.StringCodec;

import ads3.Interstitial;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import app.sdk.AppContext;

import java.util.Date;

public class InterstitialAdManager {
    private static String TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    /**
     * Static and public; showAd writes the placement of the latest shown ad here.
     */
    public static String placement = "";
    /**
     * Replaced on every load; package-private so other classes in ads4 can reach it.
     */
    Interstitial interstitialAd;
    private long lastAdTime;
    AdEventListener adListener;
    private String unitId;
    /**
     * Exponent of the next retry delay, raised after each scheduled retry and reset to 0 by
     * resetRetry.
     */
    private int retryAttempt;
    /**
     * One instance is reused for every retry, so each postDelayed call queues the same Runnable.
     */
    private final Runnable retryRunnable;

    private InterstitialAdManager() {
        this.lastAdTime = 0L;
        this.adListener = null;
        this.unitId = "";
        this.retryAttempt = 0;
        this.retryRunnable = new InterstitialReloadTask(this);
    }

    // Exponential backoff, capped at 2^9 seconds.
    final void scheduleRetry() {
        // Attempts 0, 1 and 2 wait 1000, 2000 and 4000 ms; from the tenth retry on the delay stays
        // at 512000 ms, because the counter keeps rising past 9 but is clamped on the next call.
        if (retryAttempt > 9) retryAttempt = 9;
        int delay = (int) Math.pow(2, retryAttempt) * 1000;
        AppContext.getHandler().postDelayed(retryRunnable, delay);
        retryAttempt++;
    }

    final void resetRetry() {
        retryAttempt = 0;
    }

    /**
     * Logs and returns for an empty id, an id equal to a value from StringCodec, or a missing or
     * finishing activity; otherwise replaces the previous Interstitial reference and starts a new
     * load.
     */
    private void loadInterstitial(Activity activity) {
        if (TextUtils.isEmpty(unitId)) {
            Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.equals(unitId, StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG,
                    StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        interstitialAd = new Interstitial(unitId, activity);
        interstitialAd.setListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();
    }


    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the banner manager, this loads straight away inside the call, using
     * AppContext.getActivity().
     */
    public InterstitialAdManager setUnitIdAndLoad(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(unitId, this.unitId)) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        this.unitId = unitId;

        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        loadInterstitial(AppContext.getActivity());
        return this;
    }

    /**
     * Returns false until a load has created an Interstitial, and afterwards whatever its isReady
     * reports.
     */
    public boolean isReady(String placement) {
        if (interstitialAd == null) return false;
        if (interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    public long getLastAdTime() {
        return lastAdTime;
    }

    /**
     * Stores wall-clock milliseconds; showAd does not call this, so callers record the time
     * themselves.
     */
    public void updateLastAdTime() {
        lastAdTime = new Date().getTime();
    }

    /**
     * Does nothing when no ad is ready, and the static placement changes only when an ad is
     * actually shown.
     */
    public void showAd(Activity activity, String placement) {
        if (isReady(placement)) {
            InterstitialAdManager.placement = placement;
            interstitialAd.showAdIn(activity, placement);
        }
    }

    /**
     * Starts the first load with the given activity, which needs the unit id to be set already,
     * for example through setUnitId.
     */
    public InterstitialAdManager init(Activity activity) {
        loadInterstitial(activity);
        return this;
    }

    public InterstitialAdManager setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public InterstitialAdManager setAdListener(AdEventListener listener) {
        this.adListener = listener;
        return this;
    }
}
