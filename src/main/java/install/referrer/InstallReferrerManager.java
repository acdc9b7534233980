/*
 * Singleton that fetches the Play install referrer and passes it on: init opens an
 * InstallReferrerClient connection whose ReferrerStateListener calls handleReferrer, which reports
 * selected query parameters, tracks the raw referrer, stores it in app preferences and notifies
 * the optional ReferrerCallback. The static referrerHandled flag, retryCount, handler and runnable
 * are shared with the listener, which uses them to reconnect after disconnects. getInstallReferrer
 * reads back a stored value, and trackStoredReferrer tracks it again.
 */
package install.referrer;

import app.device.Tracker;

import app.sysinfo.ReportUtil;
import app.sysinfo.AppUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.unity3d.sdk.core.AppState;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import util.StringCipher;

public class InstallReferrerManager {
    public static String TAG=StringCipher.decode(new byte[]{}, "");
    private ReferrerCallback callback;
    /**
     * Set by the listener after it handles a non-empty referrer; while false, a disconnect
     * triggers an immediate reconnect.
     */
    static boolean referrerHandled = false;
    static int retryCount = 0;
    InstallReferrerClient referrerClient;
    /**
     * Bound to the looper of the thread that first loads this class; delayed retries run there.
     */
    final static Handler handler = new Handler();
    /**
     * Pending delayed retry, kept so that it can be reused and cancelled.
     */
    Runnable runnable = null;


    private void trackReferrer(String referrer) {
        try {
            Tracker.trackValue(StringCipher.decode(new byte[]{}, ""), referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportReferrerParams(Context context, String referrer) {
        // Builds a parseable URI from the package name and the referrer so that getQueryParameter
        // can pick fields out of the referrer.
        Uri uri = Uri.parse(StringCipher.decode(new byte[]{}, "") + context.getPackageName() + StringCipher.decode(new byte[]{}, "") + referrer);
        List<String> paramsNameList = Arrays.asList(StringCipher.decode(new byte[]{}, ""), StringCipher.decode(new byte[]{}, ""), StringCipher.decode(new byte[]{}, ""), StringCipher.decode(new byte[]{}, ""), StringCipher.decode(new byte[]{}, ""));
        // LinkedHashMap keeps the parameters in list order for logging and the report;
        // putQueryParam leaves out absent or empty ones.
        Map<String, String> paramsMap = new LinkedHashMap<>();
        for (String param : paramsNameList) {
            putQueryParam(uri, param, paramsMap);
        }
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            Log.v(TAG, StringCipher.decode(new byte[]{}, "") + entry.getKey() + StringCipher.decode(new byte[]{}, "") + entry.getValue());
        }
        ReportUtil.report(context, StringCipher.decode(new byte[]{}, ""), paramsMap);
    }

    final void handleReferrer(Context context, String referrer) {
        // Upload referrer information
        try {
            // A failed report is only printed, so tracking, storing and the callback still run.
            reportReferrerParams(context, referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        trackReferrer(referrer);

        AppUtils.setString(context, StringCipher.decode(new byte[]{}, ""), referrer);
        // Notify the callback if set
        if (callback != null) {
            callback.onReferrer(referrer);
        }
    }

    public static InstallReferrerManager getInstance() {
        return InstanceHolder.instance;
    }

    public void trackStoredReferrer() {
        String referrer = getInstallReferrer();
        // getInstallReferrer returns an empty string when nothing is stored, so nothing is tracked
        // in that case.
        if (!TextUtils.isEmpty(referrer)) {
            trackReferrer(referrer);
        }
    }

    public String getInstallReferrer() {
        return AppUtils.getString(AppState.getContext(), StringCipher.decode(new byte[]{}, ""), "");
    }

    public void init(Context context) {
        // A restricted context gets no client and no connection attempt.
        if (context.isRestricted()) {
            return;
        }

        // Create installReferrerClient object
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();

        // Start setup connected with Google Play Install referrer server
        referrerClient.startConnection(new ReferrerStateListener(this, context));
    }

    private InstallReferrerManager() {
        // Private constructor for singleton pattern
    }

    /**
     * The holder defers creating the instance until getInstance first runs, and JVM class
     * initialisation makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final InstallReferrerManager instance = new InstallReferrerManager();
    }

    public void setCallback(ReferrerCallback callback) {
        this.callback = callback;
    }

    private void putQueryParam(Uri uri, String paramName, Map<String, String> paramsMap) {
        String value = uri.getQueryParameter(paramName);
        if (!TextUtils.isEmpty(value)) {
            paramsMap.put(paramName, value);
        }
    }
}
