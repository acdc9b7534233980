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
    public RewardedVideoAd(Context context, String str) {
        super(context, str);
        setCurrentAdId(str);
        this.dialog = new InteractVideoDialog(AppState.getCurrentActivity());
        this.dialog.setInteractVideoListener(this.videoListener);
    }

    public InteractVideoDialog dialog = null;
    InteractVideoListener videoListener = new RewardedVideoListener(this);

    @Override
    public boolean isVideoReady() {
        return !isShowing() && !isDestroyed();
    }

    @Override
    public void showVideo(Activity activity, String str) {
        InteractVideoDialog aVar = this.dialog;
        if (aVar != null) {
            aVar.show();
        }
    }

    @Override
    public void setSdk(AdSdk sdk) {
        super.setSdk(sdk);
        if (this.dialog != null) {
            this.dialog.prepare(getSdk(), getCheckTime(), getTemplateType(), getUrl());
        }
    }

    final void trackAdEvent(String str, String str2, String str3, String str4, String str5, double d, String str6, String str7, String str8, String str9) {
        Tracker.trackEventDetailFull(str, str2, str3, str4, str5, d, str6, str7, str8, str9);
    }
}
