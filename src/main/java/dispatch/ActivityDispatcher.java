package dispatch;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

/**
 * Activity and permission results that AdsManager hands on. No part of the app asks for a result,
 * so they are only logged.
 */
public class ActivityDispatcher {
    private static final String TAG = "ActivityDispatcher";
    private static final ActivityDispatcher instance = new ActivityDispatcher();

    private ActivityDispatcher() {}

    public static ActivityDispatcher getInstance() {
        return instance;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // activity must not be null, and only its class name is logged.
        Log.v(TAG, "result " + requestCode + "/" + resultCode + " in " + activity.getClass().getSimpleName());
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Arrays.toString prints null for a null array, so missing results still log.
        Log.v(TAG, "permissions " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
