// Stand-in for Google Play Install Referrer (com.android.installreferrer:installreferrer): a
// connection answers OK on the main looper; the referrer is empty unless a test's own call
// (setReferrer) gives one; disconnect() tells the connected listener the service went away.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InstallReferrerClient {
    private static String referrer = "";
    private static long clickSeconds;
    private static long installSeconds;
    private static InstallReferrerStateListener connected;

    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
        public static final int PERMISSION_ERROR = 4;
    }

    public static final class Builder {
        Builder(Context context) {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static void setReferrer(String url, long clickTimeSeconds, long installTimeSeconds) {
        referrer = url;
        clickSeconds = clickTimeSeconds;
        installSeconds = installTimeSeconds;
    }

    public static void disconnect() {
        InstallReferrerStateListener listener = connected;
        connected = null;
        if (listener != null) {
            listener.onInstallReferrerServiceDisconnected();
        }
    }

    /**
     * Answers OK on the main looper every time, with no service bound, where the library can
     * report failure codes.
     */
    public void startConnection(final InstallReferrerStateListener listener) {
        Log.i("InstallReferrerClient", "startConnection");
        connected = listener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK));
    }

    public void endConnection() {
        Log.i("InstallReferrerClient", "endConnection");
    }

    /**
     * Never throws the library's RemoteException; returns what setReferrer last stored.
     */
    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails(referrer, clickSeconds, installSeconds);
    }
}
