package platform;

import android.app.Application;
import android.util.Log;

/**
 * Started by the core SdkInitializer when SdkConfig.isOreoRestricted(); nothing else in the app
 * names what it does, so attaching it is only logged.
 */
public class PlatformManager {
    private static final PlatformManager instance = new PlatformManager();

    private PlatformManager() {}

    public static PlatformManager getInstance() {
        return instance;
    }

    /**
     * Only logs at verbose level. application must be non-null because its package name is read.
     */
    public void attach(Application application) {
        Log.v("PlatformManager", "attached to " + application.getPackageName());
    }
}
