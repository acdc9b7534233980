/*
 * Keeps trying to read the user id and hand it to the AppLovin SDK. Each run increments the shared
 * MediationManager.attemptCount. While the id is empty, it reposts MediationManager.retryRunnable
 * on the main handler every 2 seconds.
 */
package app.sdk;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

import app.device.UserIdentity;
import network.StringCodec.StringDecoder;

/**
 * 重试获取userIdentifier
 */

class UserIdRetryTask implements Runnable {

    @Override
    public void run () {
        MediationManager.attemptCount++;  //尝试次数
        // The count is incremented before this check, so starting from 0, the eighth run returns
        // at once.
        if (MediationManager.attemptCount >= 8) return; //超过最大次数就不再获取
        String userId = UserIdentity.getUid();
        if (!TextUtils.isEmpty(userId)) {
            Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            // Needs AppContext.init(Context) to have run first.
            AppLovinSdk.getInstance(AppContext.getContext()).setUserIdentifier(userId);
        } else {
            /**相隔两秒执行*/
            AppContext.getHandler().postDelayed(MediationManager.retryRunnable, 2000);

        }
    }
}
