package ads2;

import adapi.BannerAdBase;
import ads.controller.AdConfigManager;

import android.app.Activity;
import android.content.Context;

public class FullscreenAdWrapper extends BannerAdBase {
    public FullscreenAdWrapper(Context ctx, String strAdID) {
        super(ctx, strAdID);
        registerListener();
    }

    private void registerListener() {
        AdConfigManager.getInstance().setBannerAdListener(new AdEventForwarder(this));
    }

    @Override
    public void hideBanner() {
        AdConfigManager.getInstance().refreshAds();
    }

    @Override
    public void show(Activity context, int align) {
        AdConfigManager.getInstance().setBannerPosition(context, align);
    }
}
