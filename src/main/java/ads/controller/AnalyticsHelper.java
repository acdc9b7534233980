/*
 * Sends one-off day-two retention events to Firebase Analytics and Adjust. Both are based on whole
 * hours elapsed since a first-launch time kept through AppUtils. init must run before
 * runRetentionChecks for the Firebase event, because that sender returns early while
 * firebaseAnalytics is null; the Adjust sender has no such check. Each event is guarded by its own
 * stored boolean, so it is sent once while that flag stays set.
 */
package ads.controller;

import android.text.format.DateUtils;
import android.util.Log;

import analytics.AdjustTracker;
import crypt.CryptUtils;
import ads.sdk.SdkContext;
import app.sysinfo.AppUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {
    private static final AnalyticsHelper instance = new AnalyticsHelper();
    private final String TAG = CryptUtils.decrypt(new byte[]{}, "");
    
    private FirebaseAnalytics firebaseAnalytics = null;
    /**
     * Keys under which AppUtils stores the two sent flags and the first-launch time.
     */
    private static String firstLaunchSentKey = CryptUtils.decrypt(new byte[]{}, "");
    private static String dayTwoPromoSentKey = CryptUtils.decrypt(new byte[]{}, "");
    private static String firstLaunchTimeKey = CryptUtils.decrypt(new byte[]{}, "");
    public boolean active = false;
    
    private AnalyticsHelper() {}

    public void runRetentionChecks() {
        sendFirebaseRetentionEvent();
        sendAdRetentionEvent();
    }
    
    /**
     * Floors both times to whole hours before subtracting, so the result counts hour boundaries
     * crossed: first launch at hour 1000 and now at hour 1030 gives 30.
     */
    private int hoursSinceFirstLaunch() {
        long savedTs = AppUtils.getLong(com.unity3d.sdk.core.AppState.getContext(), firstLaunchTimeKey, 0L);
        long now = System.currentTimeMillis();
        int nowHours = (int)(now / DateUtils.HOUR_IN_MILLIS);
        int firstLaunchHours = (int)(savedTs / DateUtils.HOUR_IN_MILLIS);
        
        // No stored launch time yet: store the current one, which is 0 hours ago.
        if (savedTs == 0L) {
            Log.v(TAG, CryptUtils.decrypt(new byte[]{}, ""));
            AppUtils.setLong(com.unity3d.sdk.core.AppState.getContext(), firstLaunchTimeKey, now);
            return 0;
        }
        return nowHours - firstLaunchHours;
    }
    
    private void sendFirebaseRetentionEvent() {
        if (this.firebaseAnalytics == null) return;

        // The window is 25 to 48 whole hours inclusive, since the result is an int compared with >
        // 24.
        if (hoursSinceFirstLaunch() > 24 && hoursSinceFirstLaunch() <= 48) {
            boolean isSent = AppUtils.getBoolean(com.unity3d.sdk.core.AppState.getContext(), firstLaunchSentKey, Boolean.valueOf(false));
            if (!isSent) {
                this.firebaseAnalytics.logEvent(CryptUtils.decrypt(new byte[]{}, ""), null);
                AppUtils.setBoolean(com.unity3d.sdk.core.AppState.getContext(), firstLaunchSentKey, true);
            }
        }
    }

    public static AnalyticsHelper getInstance() {
        return instance;
    }
    
    public void sendAdRetentionEvent() {
        // Same window as the Firebase event, but with a separate flag, so each event is sent
        // independently.
        if (hoursSinceFirstLaunch() > 24 && hoursSinceFirstLaunch() <= 48) {
            boolean isSent = AppUtils.getBoolean(com.unity3d.sdk.core.AppState.getContext(), dayTwoPromoSentKey, Boolean.valueOf(false));
            if (!isSent) {
                String token = CryptUtils.decrypt(new byte[]{}, "");
                AdjustTracker.trackSimpleEventByKey(token);
                AppUtils.setBoolean(com.unity3d.sdk.core.AppState.getContext(), dayTwoPromoSentKey, true);
            }
        }
    }
    
    public void init() {
        if (this.firebaseAnalytics == null) {
            // Created once; later init calls keep the existing instance.
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(SdkContext.getContext());
        }
    }
}
