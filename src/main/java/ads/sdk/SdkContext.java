/*
 * Static accessors that read app-wide state from AppState: the Application, a Handler, the current
 * Activity, the test-mode flag and an AppEventsLogger. ConsentListener posts to this handler, and
 * AdManager's overloads without an Activity use getActivity.
 */
package ads.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.facebook.appevents.AppEventsLogger;
import com.unity3d.sdk.core.AppState;

public class SdkContext {

    /**
     * 환경 구분
     */
    public static boolean isDebuggable(Context context) {
        // True only when the FLAG_DEBUGGABLE bit is set in the flags of the app that owns the
        // given context.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Application getContext() {
        return AppState.getContext();
    }

    public static Handler getHandler() {
        return AppState.getHandler();
    }

    public static Activity getActivity() {
        return AppState.getCurrentActivity();
    }

    public static boolean isTestMode() {
        return AppState.isTestMode();
    }

    public static AppEventsLogger getAppEventsLogger() {
        return AppState.getAppEventsLogger();
    }

}
