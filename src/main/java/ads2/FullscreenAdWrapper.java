package ads2;

import adapi.BannerAdBase;
import ads.controller.AdManager2;

import android.app.Activity;
import android.content.Context;

public class FullscreenAdWrapper extends BannerAdBase {
    public FullscreenAdWrapper(Context ctx, String strAdID) {
        super(ctx, strAdID);
        registerListener();
    }

    private void registerListener() {
        AdManager2.getInstance().setBannerAdListener(new AdEventForwarder(this));
    }

    @Override
    public void hideBanner() {
        AdManager2.getInstance().refreshAds();
    }

    @Override
    public void show(Activity context, int align) {
        AdManager2.getInstance().setBannerPosition(context, align);
    }
}
