/*
 * Wraps an interactive video dialog as a rewarded ad: the constructor builds the dialog on the
 * current activity and attaches a RewardedVideoListener, setSdk passes the SDK plus the base ad's
 * check time, template type and URL to the dialog, and showVideo opens it. Calls should go in that
 * order, since the dialog is prepared only inside setSdk.
 */
package ads.reward;

import ads7.AdSdk;
import ads.base.BaseAd;
import ads.dialog.InteractVideoDialog;
import app.device.Tracker;
import ads.listener.InteractVideoListener;

import android.app.Activity;
import android.content.Context;

import com.unity3d.sdk.core.AppState;

public class RewardedVideoAd extends BaseAd {
    public RewardedVideoAd(Context context, String adUnitId) {
        super(context, adUnitId);
        setCurrentAdId(adUnitId);
        this.dialog = new InteractVideoDialog(AppState.getCurrentActivity());
        this.dialog.setInteractVideoListener(this.videoListener);
    }

    public InteractVideoDialog dialog = null;
    InteractVideoListener videoListener = new RewardedVideoListener(this);

    @Override
    public boolean isVideoReady() {
        // Ready means only that the ad is neither showing nor destroyed; whether the dialog was
        // prepared is not checked.
        return !isShowing() && !isDestroyed();
    }

    @Override
    public void showVideo(Activity activity, String placementName) {
        InteractVideoDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void setSdk(AdSdk sdk) {
        super.setSdk(sdk);
        if (this.dialog != null) {
            this.dialog.prepare(getSdk(), getCheckTime(), getTemplateType(), getUrl());
        }
    }

    final void trackAdEvent(String name, String category, String param, String type, String label, double value, String extra1, String extra2, String extra3, String extra4) {
        Tracker.trackEventDetailFull(name, category, param, type, label, value, extra1, extra2, extra3, extra4);
    }
}
