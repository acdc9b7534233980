package ads2;

import ads.BannerAdBase;
import controller.AdManager;

import android.app.Activity;
import android.content.Context;

public class FullscreenAdWrapper extends BannerAdBase {
    public FullscreenAdWrapper(Context ctx, String strAdID) {
        super(ctx, strAdID);
        registerListener();
    }

    private void registerListener() {
        AdManager.getInstance().setBannerAdListener(new AdEventForwarder(this));
    }

    @Override
    public void hideBanner() {
        AdManager.getInstance().refreshAds();
    }

    @Override
    public void showBanner(Activity context, int align) {
        AdManager.getInstance().setBannerPosition(context, align);
    }
}
