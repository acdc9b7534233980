/*
 * Static facade that forwards each call unchanged to the shared SdkManager instance, so callers
 * never hold the manager themselves; results and exceptions are whatever the manager produces.
 */
package app.bridge;

import ads.VideoAdCallback;

import android.app.Activity;

import org.json.JSONArray;

import sdk.SdkManager;

public class SdkBridge {

    private static SdkBridge INSTANCE = new SdkBridge();

    public static boolean isEnabled(String scene) {
        return SdkManager.getInstance().isEnabled(scene);
    }

    public static void addCallback(VideoAdCallback callback) {
        SdkManager.getInstance().addCallback(callback);
    }

    public static void dispatchEvents(JSONArray array){
        SdkManager.getInstance().dispatchEvents(array);
    }

    public static void launch(Activity activity, String scene) {
        SdkManager.getInstance().launch(activity, scene);
    }

}
