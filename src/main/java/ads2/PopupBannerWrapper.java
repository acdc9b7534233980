/*
 * Banner adapter over the BannerAdManager singleton. It registers a PopupBannerForwarder at
 * construction, shows the banner at the requested alignment, and hides it by calling destroy on
 * the manager.
 */
package ads2;

import adapi.BannerAdBase;
import ads4.BannerAdManager;

import android.app.Activity;
import android.content.Context;

public class PopupBannerWrapper extends BannerAdBase {
    public PopupBannerWrapper(Context ctx, String strAdID) {
        super(ctx, strAdID);
        registerListener();
    }

    private void registerListener() {
        BannerAdManager.getInstance().setAdListener(new PopupBannerForwarder(this));
    }

    @Override
    public void hideBanner() {
        BannerAdManager.getInstance().destroy();
    }

    @Override
    public void show(Activity activity, int align) {
        BannerAdManager.getInstance().show(activity, align);
    }
}
