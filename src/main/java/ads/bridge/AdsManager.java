/*
 * Singleton that the host registers as its ActivityLifecycleCallbacks and calls to initialize and
 * to query ads. initialize installs the caller's listener in AdRouter before raising the
 * initialized flag that AdRouter.flushPendingState checks. Lifecycle events go to CoreManager and,
 * when SdkConfig's mode value is on, to NetOptCtrl. Resume and pause toggle AppState.enabled, and
 * the first resume attaches AnimatedView to the activity's content view. The query methods at the
 * end pass placements to AdManager and return its answers unchanged.
 */
package ads.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import network.StringCodec;
import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkConfig;
import com.unity3d.sdk.core.netopt.netopt.NetOptCtrl;
import dispatch.ActivityDispatcher;
import app.sysinfo.AnimatedView;
import app.launcher.CoreManager;
import ads.bridge2.ViewHandler;
import ads.sdk.AdManager;

//developer通过此管理类来调用此SDK提供广告到界面中的展				
//示，developer通过AdsManager提供的接口初始化广告管			
//理器
public class AdsManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Set only by initialize and never cleared here, so once true it stays true for the process.
     */
    public boolean initialized = false;
    public boolean debugEnabled = false;
    public String gameId = "";
    /**
     * Set to true even when attaching throws, so the attach is tried only on the first resume.
     */
    private boolean viewAttached = false;
    public Activity activity = null;


    public String getGameId() {
        return gameId;
    }

    private static AdsManager INSTANCE = new AdsManager();
    private AdsManager() {
    }

    public static AdsManager getInstance() {
        return INSTANCE;
    }


    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public Activity getActivity(){
        return activity;
    }



    public void onActivityStarted(Activity activity) {
        if (SdkConfig.isModeValueEnabled()) {
            NetOptCtrl.getInstance().onActivityStarted(activity);
        }
    }

    public void onActivityResumed(Activity activity) {
        // True between resume and pause, so it tracks whether an activity is in the foreground.
        AppState.enabled = true;
        String TAG = StringCodec.decode(new byte[]{}, "");
        Log.v(TAG,StringCodec.decode(new byte[]{}, "") + activity.getClass().getSimpleName());
        if( !viewAttached){
            try{
                // 把视图挂到当前Activity的内容视图上
                AnimatedView.getInstance().attach(activity,(ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content));
            }catch (Exception e){
                e.printStackTrace();
            }
            // Placed after the catch so a failed attach is not retried on the next resume.
            viewAttached = true;
        }
        CoreManager.getInstance().onActivityResumed(activity);
        if (SdkConfig.isModeValueEnabled()) {
            NetOptCtrl.getInstance().onActivityResumed(activity);
        }
    }

    public void onActivityPaused(Activity activity) {
        AppState.enabled = false;
        CoreManager.getInstance().onActivityPaused(activity);
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        CoreManager.getInstance().onActivityCreated(activity, savedInstanceState);
    }

    public void onActivityDestroyed(Activity activity) {
        CoreManager.getInstance().onActivityDestroyed(activity);
        if (SdkConfig.isModeValueEnabled()) {
            NetOptCtrl.getInstance().onActivityDestroyed(activity);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // NetOptCtrl sees the result before ActivityDispatcher does.
        if (SdkConfig.isModeValueEnabled()) {
            NetOptCtrl.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
        ActivityDispatcher.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityDispatcher.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    public static interface EventListener {

        public void onEvent(String eventType, String placement);

    }
    /**
     * The order matters: setApi runs before initialized is set, so a flush never replays to the
     * default logger once the flag is seen. This method does not flush by itself, and calling it
     * again restarts CoreManager and replaces the listener.
     */
    public void initialize(Activity activity, AdEventListener api, ViewGroup origView) {
        AppState.setActivity(activity);
        CoreManager.getInstance().start(activity);
        AdRouter.getInstance().setApi(api);
        this.activity = activity;
        //标注执行过一次初始化方法
        this.initialized = true;
        ViewHandler.getInstance().init(activity,origView);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    // What the script asks of the ads, under the names SdkBridge calls
    public boolean isInterstitialReady(String placement) {
        return AdManager.getInstance().isInterstitialReady(placement);
    }

    public void setAdOnOff(String placement) {
        // This only records a placement request through AdManager; nothing is switched on or off
        // here.
        AdManager.getInstance().trackPlacementRequest(placement);
    }

    public boolean hasRewardedVideo(String placement) {
        return AdManager.getInstance().hasRewardedVideo(placement);
    }

    public boolean hasAdForPlacement(String placement) {
        // Returns AdManager's icon readiness check for the placement, unchanged.
        return AdManager.getInstance().isOkSpinIconReady(placement);
    }

    public boolean checkAdPlacement(String placement) {
        // Returns AdManager's interactive readiness check for the placement, unchanged.
        return AdManager.getInstance().isOkSpinInteractiveReady(placement);
    }

    public void setAdEnabled(String placement) {
        // Records the placement as shown through AdManager; no flag is set here.
        AdManager.getInstance().trackPlacementShown(placement);
    }
}
