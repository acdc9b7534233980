/*
 * Eager singleton that runs app start-up from an Application. Secondary processes stop after the
 * shared context is set. The main process sets up config, analytics and the SDK. It then checks
 * the package ID against config and the device against SdkConfig, showing a toast and scheduling
 * process exit five seconds later on either failure. Finally it registers ads lifecycle callbacks
 * and a process lifecycle observer.
 */
package init;

import network.StringCodec;

import app.sysinfo.Logger;

import app.sysinfo.AppInfo;
import app.sysinfo.AppUtils;

import config.ConfigManager;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkConfig;
import com.unity3d.sdk.services.AppLifecycleObserver;
import ads.bridge.AdsManager;
import app.launcher.CoreManager;

public class SdkInitializer {

    private static String TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");
    private static final SdkInitializer instance = new SdkInitializer();

    private SdkInitializer() {}

    public static SdkInitializer getInstance() {
        return instance;
    }

    public void initialize(Application application) {
        Logger.setDebugEnabled(false);
        Logger.setDebugEnabled(false);
        // The context is set before the main-process check, so secondary processes still get it
        // but skip all remaining setup.
        AppState.setContext(application);
        if (!AppUtils.isMainProcess(application)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // Application.getProcessName exists only from API 28. WebView cannot share one data
            // directory across processes, hence the per-process suffix.
            String processName = Application.getProcessName();
            String packageName = application.getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        AppState.init(application);
        // Config is initialised here, ahead of the getPackageId comparison below.
        ConfigManager.getInstance().init();
        CoreManager.getInstance().initAnalytics(application);
        com.unity3d.sdk.core.SdkInitializer.initSdk(application, AppInfo.isDebuggable(application));

        String packageId = AppInfo.getPackageId(application);
        // TextUtils.equals treats two nulls as equal, so a null on both sides passes the check.
        if (!TextUtils.equals(packageId, ConfigManager.getInstance().getPackageId())) {
            String errorMsg = StringCodec.StringDecoder.decode(new byte[]{}, "") + packageId
                    + StringCodec.StringDecoder.decode(new byte[]{}, "")
                    + ConfigManager.getInstance().getPackageId();
            Log.e(TAG, errorMsg);
            Toast.makeText(application, errorMsg, Toast.LENGTH_LONG).show();
            // Initialisation continues after scheduling; the five-second delay gives the long
            // toast time to show before MismatchExitTask ends the process.
            AppState.getHandler().postDelayed(new MismatchExitTask(this), 5000);
        }

        // Independent of the package check, so one or both exit tasks may be queued.
        if (SdkConfig.isSpecialDevice()) {
            String errorMsg = StringCodec.StringDecoder.decode(new byte[]{}, "");
            Log.e(TAG, errorMsg);
            Toast.makeText(application, errorMsg, Toast.LENGTH_LONG).show();
            AppState.getHandler().postDelayed(new RootExitTask(this), 5000);
        }

        // Registered even when an exit is already scheduled, so these callbacks run until the
        // process ends.
        application.registerActivityLifecycleCallbacks(AdsManager.getInstance());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
    }
}
