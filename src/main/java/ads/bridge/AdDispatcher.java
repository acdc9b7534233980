/*
 * Forwards ad display requests to the handler returned by AppState.getHandler(), wrapping each
 * request and its arguments in a task object that runs later on that handler's thread. Each public
 * method logs a verbose message first and then posts. Only showRewardedVideo checks anything
 * before posting: it records the placement request with AdManager and posts only when a rewarded
 * video is available. The other methods return without knowing whether the ad will be shown.
 */
package ads.bridge;

import android.app.Activity;
import android.util.Log;

import network.StringCodec.StringDecoder;

import com.unity3d.sdk.core.AppState;

import ads.sdk.AdManager;

/**
 * Posts ad requests to the shared handler so they run on its thread.
 */
public class AdDispatcher {
	/**
	 * Shared log tag for every message in this class, built once when the class loads.
	 */
	static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void showBanner(Activity activity, int size) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AppState.getHandler().post(new ShowBannerForActivityTask(activity, size));
    }
    public static void showMediationIcon(Activity activity, String placementId, int left, int top, int width, int height) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AppState.getHandler().post(new ShowMediationIconForActivityTask(activity, placementId,left,top,width,height));
    }

    public static void showPacedInterstitial(Activity activity, String placementId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AppState.getHandler().post(new ShowPacedInterstitialTask(activity,placementId));
    }

    /**
     * Returns true only when AdManager reports a rewarded video for the placement at call time, in
     * which case the show task has been posted; false means nothing was posted. The placement
     * request is tracked in both cases, before the availability check.
     */
    public static boolean showRewardedVideo(Activity activity, String placementId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().trackPlacementRequest(placementId);
        if (AdManager.getInstance().hasRewardedVideo(placementId)) {
            AppState.getHandler().post(new ShowRewardedVideoForActivityTask(activity,placementId));
            return true;
        }
        return false;
    }

    public static void showRewardAd(Activity activity, String placementId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AppState.getHandler().post(new ShowRewardAdTask(activity,placementId));
    }

    public static void showFlatAdsIcon(Activity activity, String placementId, int left, int top, int width, int height) {
        Log.v(TAG,StringDecoder.decode(new byte[]{}, "") + placementId);
        AppState.getHandler().post(new ShowFlatAdsIconTask(activity,placementId,left,top,width,height));
    }
    public static void showAdFlyIcon(Activity activity, String placementId, int left, int top, int width, int height, boolean animated) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + placementId);
        AppState.getHandler().post(new ShowAdFlyIconTask(activity, placementId,left,top,width,height,animated));
    }
    public static void showOkSpinIcon(Activity activity, String placementId, int left, int top, int width, int height) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + placementId);
        AppState.getHandler().post(new ShowOkSpinIconTask(activity, placementId,left,top,width,height));
    }

}
