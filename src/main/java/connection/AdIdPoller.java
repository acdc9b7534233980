package connection;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.unity3d.sdk.core.AppState;

class AdIdPoller implements Runnable {
    final AppOpenManager appOpenManager;

    AdIdPoller(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void run() {
        if (!this.appOpenManager.adIdAvailable) {
            this.appOpenManager.pollCount++;
            if (this.appOpenManager.pollCount >= 15) {
                if (!TextUtils.isEmpty(Adjust.getAdid())) {
                    this.appOpenManager.finishAdIdWait();
                    return;
                } else if (this.appOpenManager.pollCount >= 30) {
                    this.appOpenManager.finishAdIdWait();
                    return;
                }
            }
            AppState.getHandler().postDelayed(this.appOpenManager.pollRunnable, 200L);
            return;
        }
        this.appOpenManager.finishAdIdWait();
    }
}
