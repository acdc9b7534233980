/*
 * Handles connection results from the Play install referrer service for InstallReferrerManager. On
 * OK it fetches the referrer details, passes a non-empty referrer with a positive timestamp to
 * handleReferrer and then marks it handled. Each setup result ends the connection. After a
 * disconnect it reconnects at once until 100 retries have run or a referrer has been handled.
 * After that it schedules a retry three minutes later, until the shared counter reaches 120.
 */
package install.referrer;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import util.StringCipher;

class ReferrerStateListener implements InstallReferrerStateListener {

    /**
     * Shared manager whose client, runnable and static retry state this listener reads and
     * changes.
     */
    final InstallReferrerManager manager;
    final Context context;

    ReferrerStateListener(InstallReferrerManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // 连接成功
                Log.v(StringCipher.decode(new byte[]{}, ""), StringCipher.decode(new byte[]{}, ""));
                try {
                    // 获取安装来源详情
                    ReferrerDetails referrerDetails = manager.referrerClient.getInstallReferrer();
                    // A referrer is used only when at least one of the two timestamps is positive.
                    if (referrerDetails.getInstallBeginTimestampSeconds() > 0 || referrerDetails.getReferrerClickTimestampSeconds() > 0) {
                        String referrerUrl = referrerDetails.getInstallReferrer();
                        Log.v(StringCipher.decode(new byte[]{}, ""), StringCipher.decode(new byte[]{}, "") + referrerUrl);
                        if (!TextUtils.isEmpty(referrerUrl)) {
                            manager.handleReferrer(context.getApplicationContext(), referrerUrl);
                            // Set only after a non-empty referrer, so an empty one still allows
                            // immediate reconnects later.
                            InstallReferrerManager.referrerHandled = true;
                        }
                    }
                } catch (Exception ex) {
                    // A failing getInstallReferrer leaves referrerHandled false, and the
                    // connection is still ended below.
                    ex.printStackTrace();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API 不支持
                Log.v(StringCipher.decode(new byte[]{}, ""), StringCipher.decode(new byte[]{}, ""));
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // 连接失败
                Log.v(StringCipher.decode(new byte[]{}, ""), StringCipher.decode(new byte[]{}, ""));
                break;
            default:
                break;
        }
        // Runs for every response code, including unknown ones, so the client disconnects once
        // setup has reported.
        if (manager.referrerClient != null) {
            manager.referrerClient.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Log.v(StringCipher.decode(new byte[]{}, ""), StringCipher.decode(new byte[]{}, ""));
        if (manager.referrerClient != null) {
            manager.referrerClient.endConnection();
        }
        // 到达最大重试次数以前，可以立即重试
        if (!InstallReferrerManager.referrerHandled && InstallReferrerManager.retryCount < 100) {
            InstallReferrerManager.retryCount++;
            manager.init(context.getApplicationContext());
        } else {
            // 超过最大重试次数以后，取消延迟重试任务
            InstallReferrerManager.retryCount++;
            if (InstallReferrerManager.retryCount >= 120) {
                if (manager.runnable != null) {
                    InstallReferrerManager.handler.removeCallbacks(manager.runnable);
                    manager.runnable = null;
                }
                return;
            }
            // 延迟重试
            if (manager.runnable == null) {
                // A single runnable is reused so that removeCallbacks can cancel it.
                manager.runnable = new ReferrerRetryRunnable(this);
            }
            // Posts the retry three minutes out on the shared handler, where ReferrerRetryRunnable
            // calls init again.
            InstallReferrerManager.handler.postDelayed(manager.runnable, 3 * DateUtils.MINUTE_IN_MILLIS);
        }

    }
}
