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

    public void init(Activity app, ViewGroup frameLayout) {
        AdManager.getInstance().attachBanner(app, frameLayout);
        MediationManager.setListener(new ReportingListener(this));

        try {
            AdManager.getInstance().addRewardListener(new RewardedAdListener(this));
            AdManager.getInstance().addInterstitialListener(new InterstitialAdListener(this));
            AdManager.getInstance().addBannerListener(new AdClickListener(this));
        } catch (Exception e_) {
            e_.printStackTrace();
        }
        AdManager.getInstance().setListener(new StatusListener(this));
        AdManager.getInstance().setSpaceListener(new ImpressionListener(this));
        AdManager.getInstance().setOfferListener(new SessionListener(this));
        AdManager.getInstance().setListener(new ConfigListener(this));
    }

    public void initConsent(Application app) {
        if (SdkConfig.isModeValueEnabled()) {
            NetOptManager.getInstance().addListener(new ConsentListener(this));
        }
    }
}
