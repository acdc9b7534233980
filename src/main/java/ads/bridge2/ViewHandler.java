/*
 * Wires the ad SDK to the app through one shared instance. init attaches the banner to the given
 * container and registers listeners for mediation, rewarded, interstitial, banner, impression,
 * offer-wall and payment events, each given this handler. initNetOpt separately subscribes to
 * network-optimisation changes, but only when the SDK config mode is enabled.
 */
package ads.bridge2;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.unity3d.sdk.core.SdkConfig;

import ads.sdk.AdManager;

import app.sdk.MediationManager;

import com.unity3d.sdk.core.netopt.netopt.NetOptManager;

public class ViewHandler {
    private static final ViewHandler instance = new ViewHandler();

    private ViewHandler() {}

    public static final ViewHandler getInstance() {
        return instance;
    }

    public void init(Activity activity, ViewGroup container) {
        AdManager.getInstance().attachBanner(activity, container);
        MediationManager.setListener(new UnitEventListener(this));

        // Only the three AdManager listener additions are guarded; an exception there is printed
        // and init still goes on to set the remaining listeners.
        try {
            AdManager.getInstance().addRewardListener(new RewardedAdListener(this));
            AdManager.getInstance().addInterstitialListener(new InterstitialAdListener(this));
            AdManager.getInstance().addBannerListener(new BannerAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdManager.getInstance().setListener(new BannerStatusListener(this));
        AdManager.getInstance().setSpaceListener(new ImpressionListener(this));
        AdManager.getInstance().setOfferListener(new OfferWallListener(this));
        AdManager.getInstance().setListener(new PayResultListener(this));
    }

    public void initNetOpt(Application application) {
        if (SdkConfig.isModeValueEnabled()) {
            NetOptManager.getInstance().addListener(new NetOptListener(this));
        }
    }
}
