/*
 * Holds one static application Context and one static Activity, each set by its own init overload.
 * It also holds one Handler bound to the main looper, created when the class loads.
 */
package app.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContext {

    private static Activity activity;
    private static Context CONTEXT;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Activity getActivity(){
        return activity;
    }

    public static Context getContext () {
        return CONTEXT;
    }

    public static Handler getHandler () {
        return HANDLER;
    }

    /**
     * getContext and getActivity return null until the matching init call has run.
     */
    public static void init (Context context) {
        CONTEXT = context;
    }

    public static void init(Activity activity){
        AppContext.activity = activity;
    }
}
