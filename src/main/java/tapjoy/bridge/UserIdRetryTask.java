/*
 * Polls every 2 seconds for a user ID and passes the first non-empty uid to Tapjoy.setUserID.
 */
package tapjoy.bridge;

import android.text.TextUtils;

import app.device.UserIdentity;

import com.tapjoy.Tapjoy;

class UserIdRetryTask implements Runnable {
    final TapjoyAds tapjoyAds;

    UserIdRetryTask(TapjoyAds ads) {
        this.tapjoyAds = ads;
    }

    @Override
    public void run() {
        TapjoyAds.retryCount++;
        // The counter is incremented first, so runs 1 to 7 look up the uid and the 8th run stops
        // polling.
        if (TapjoyAds.retryCount >= 8) return;
        String uid = UserIdentity.getUid();
        if (!TextUtils.isEmpty(uid)) {
            Tapjoy.setUserID(uid, new SetUserIdListener(this));
        } else {
            TapjoyAds.handler.postDelayed(this.tapjoyAds.userIdRetryTask, 2000L);
        }
    }
}
