/*
 * Follows the same flow as RewardedAdManager but with its own state: a singleton around
 * RewardedAdWrapper whose events come through RewardedVideoManagerAdListener and whose retries
 * post a RewardedLoadRunnable. Loading needs a non-empty unit id that differs from the decoded
 * value, plus a live activity. configure loads only when the id changes, init loads with the
 * caller's activity, and setUnitId only stores the id. hasRewardedVideo reads displayStartTime to
 * recover from a display older than 45 s.
 */
package ads4;

import network.StringCodec;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import ads3.RewardedAdWrapper;
import app.sdk.AppContext;

public class RewardedVideoManager {
    private static final RewardedVideoManager INSTANCE = new RewardedVideoManager();
    private static String TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");
    AdEventListener adListener = null;
    RewardedAdWrapper rewardedAd;
    /**
     * Package-visible; zero turns off the 45 s check in hasRewardedVideo.
     */
    long displayStartTime = 0;
    public static String placement = "";
    private String unitId = "";
    private int retryAttempt = 0;
    private final Runnable retryRunnable = new RewardedLoadRunnable(this);

    private RewardedVideoManager() {
    }

    final void scheduleRetry() {
        if (retryAttempt > 9)
            retryAttempt = 9;
        // With the count clamped to 9, attempt 3 waits 8000 ms and the longest wait is 512000 ms,
        // well within an int.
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
            rewardedAd = RewardedAdWrapper.getInstance(unitId, activity);
            rewardedAd.setListener(new RewardedVideoManagerAdListener(this));
            rewardedAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RewardedVideoManager getInstance() {
        return INSTANCE;
    }

    public RewardedVideoManager configure(String unitId) {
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
            RewardedVideoManager.placement = placement;
            rewardedAd.showAdWithPlacement(activity, placement);
        }
    }

    /**
     * The placement argument is not used. A ready ad returns true at once. Otherwise, a display
     * started more than 45000 ms ago has its timestamp cleared and a reload begun: 50000 ms after
     * display this happens, while at exactly 45000 ms nothing does. The result is still false
     * either way.
     */
    public boolean hasRewardedVideo(String placement) {
        if (rewardedAd == null) {
            return false;
        }
        if (rewardedAd.isReady())
            return true;
        if (displayStartTime>0&&System.currentTimeMillis()-displayStartTime>45000) {
            displayStartTime=0;
            rewardedAd.loadAd();
        }
        return false;
    }

    public RewardedVideoManager init(Activity activity) {
        loadRewardedAd(activity);
        return this;
    }

    public RewardedVideoManager setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public RewardedVideoManager setAdListener(AdEventListener adEventListener) {
        adListener = adEventListener;
        return this;
    }
}
