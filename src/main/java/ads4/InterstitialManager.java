/*
 * Singleton that loads and shows one interstitial through the ads3 Interstitial wrapper and
 * receives its events through InterstitialManagerAdListener. A load runs on init with a given
 * activity, or when configure receives a new unit id, using AppContext's current activity. After a
 * failed load or display, the listener calls scheduleRetry, which reposts retryRunnable with a
 * growing delay. A later load, display or hide resets the count.
 */
package ads4;

import network.StringCodec;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;

import ads3.Interstitial;
import app.sdk.AppContext;

public class InterstitialManager {
    private static final InterstitialManager INSTANCE = new InterstitialManager();
    private static String TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");
    AdEventListener adListener = null;
    Interstitial interstitialAd;
    private long lastShownTime = 0;
    public static String placement = "";
    private String unitId = "";
    private int retryAttempt = 0;
    /**
     * The same Runnable object is posted for every retry.
     */
    private final Runnable retryRunnable = new InterstitialLoadRunnable(this);

    private InterstitialManager() {
    }

    /**
     * The delay is 1000 ms times 2 to the attempt count, with the count clamped to 9 first.
     * Attempts 0, 1 and 2 wait 1 s, 2 s and 4 s. From the tenth call on, every wait is 512 s,
     * since the count climbs to 10 and is clamped back each time.
     */
    final void scheduleRetry() {
        if (retryAttempt > 9)
            retryAttempt = 9;
        int delay = (int) (1000 * Math.pow(2, retryAttempt));
        AppContext.getHandler().postDelayed(retryRunnable, delay);
        retryAttempt++;
    }

    final void resetRetryCount() {
        retryAttempt = 0;
    }

    private void loadInterstitial(Activity activity){
        if (TextUtils.isEmpty(unitId)) {
            Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return;
        } else if (TextUtils.equals(unitId, StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // A new wrapper is made on every load, replacing any earlier instance along with its
        // listener.
        interstitialAd = new Interstitial(unitId, activity);
        interstitialAd.setListener(new InterstitialManagerAdListener(this));
        interstitialAd.loadAd();
    }

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    public InterstitialManager configure(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return this;
        } else if (TextUtils.equals(unitId, this.unitId)) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return this;
        } else {
            this.unitId = unitId;
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            loadInterstitial(AppContext.getActivity());
        }
        return this;
    }

    /**
     * The placement argument is not consulted; readiness depends only on the current wrapper.
     */
    public boolean isAdReady(String placement) {
        if (interstitialAd == null) {
            return false;
        }
        if (interstitialAd.isReady()) {
            return true;
        } else
            return false;
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public void updateLastShownTime() {
        lastShownTime = new Date().getTime();
    }

    public void showAd(Activity activity, String placement) {
        if (isAdReady(placement)) {
            // Set before showing, so every callback for this show reports this placement.
            InterstitialManager.placement = placement;
            interstitialAd.showAdIn(activity, placement);
        }
    }

    public InterstitialManager init(Activity activity) {
        loadInterstitial(activity);
        return this;
    }

    public InterstitialManager setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public InterstitialManager setAdListener(AdEventListener adEventListener) {
        adListener = adEventListener;
        return this;
    }
}
