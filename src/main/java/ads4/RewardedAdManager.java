/*
 * Singleton that loads and shows a rewarded ad through RewardedAdWrapper, with RewardedAdListener
 * feeding events back into it. Loads run on init with a given activity, or when configure gets a
 * new unit id, using AppContext's activity. hasRewardedVideo both reports readiness and reloads an
 * ad whose display began over 45 s ago with no hide since. Failed loads or displays repost
 * retryRunnable with a capped, doubling delay.
 */
package ads4;

import network.StringCodec;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import ads3.RewardedAdWrapper;
import app.sdk.AppContext;

public class RewardedAdManager {
    private static final RewardedAdManager INSTANCE = new RewardedAdManager();
    private static String TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");
    AdEventListener adListener = null;
    long displayStartTime = 0;
    public static String placement = "";
    private String unitId = "";
    RewardedAdWrapper rewardedAd;
    private int retryAttempt = 0;
    private final Runnable retryRunnable = new RewardedAdReloadTask(this);

    private RewardedAdManager() {
    }

    /**
     * The count is clamped to 9 before use, so delays run 1 s, 2 s, 4 s and on up to 512 s. After
     * that, every retry waits 512 s until resetRetryCount.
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

    private void loadRewardedAd(Activity activity){
        try {
            if (TextUtils.isEmpty(unitId)) {
                Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            if (TextUtils.equals(unitId, StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
                Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            if (activity == null || activity.isFinishing()) {
                Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            // Replaces the wrapper field and attaches a fresh listener on each load.
            rewardedAd = RewardedAdWrapper.getInstance(unitId, activity);
            rewardedAd.setListener(new RewardedAdListener(this));
            rewardedAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    public RewardedAdManager configure(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return this;
        } else if (TextUtils.equals(unitId, this.unitId)) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            return this;
        } else {
            this.unitId = unitId;
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            loadRewardedAd(AppContext.getActivity());
        }
        return this;
    }

    public void showRewardedAd(Activity activity, String placement) {
        if (hasRewardedVideo(placement)) {
            RewardedAdManager.placement = placement;
            rewardedAd.showAdWithPlacement(activity, placement);
        }
    }

    public boolean hasRewardedVideo(String placement) {
        if (rewardedAd == null) {
            return false;
        }
        if (rewardedAd.isReady())
            return true;
        // Example: a display began at t=100000 ms with no hide since. At t=146000 the gap is
        // 46000, which is over 45000, so the timestamp is cleared and a load starts, yet this call
        // still returns false.
        if (displayStartTime>0&&System.currentTimeMillis()-displayStartTime>45000) {
            displayStartTime=0;
            rewardedAd.loadAd();
        }
        return false;
    }

    public RewardedAdManager init(Activity activity) {
        loadRewardedAd(activity);
        return this;
    }

    public RewardedAdManager setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public RewardedAdManager setAdListener(AdEventListener adEventListener) {
        adListener = adEventListener;
        return this;
    }
}
