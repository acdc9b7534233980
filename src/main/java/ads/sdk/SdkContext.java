package ads.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.facebook.appevents.p_2;
import com.unity3d.sdk.core.j_2;

public class SdkContext {

    /**
     * 환경 구분
     */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Application getContext() {
        return j_2.getContext();
    }

    public static Handler getHandler() {
        return j_2.getHandler();
    }

    public static Activity getActivity() {
        return j_2.iP();
    }

    public static boolean isTestMode() {
        return j_2.mP();
    }

    public static p_2 getAppEventsLogger() {
        return j_2.nP();
    }

}
