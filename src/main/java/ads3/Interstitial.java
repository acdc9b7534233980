/*
 * Thin wrapper over a MAX interstitial ad, where loading, readiness checks and showing pass
 * straight to the SDK object. The constructor routes the ad's event callbacks through an
 * AdListenerProxy and its revenue callbacks through an InterstitialRevenueListener, both built on
 * this wrapper.
 */
package ads3;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class Interstitial {
    MaxAdListener mListener;
    /**
     * Read by InterstitialRevenueListener on every payment and skipped when null, so it can be set
     * or replaced at any time after construction.
     */
    MaxAdRevenueListener revenueListener;
    private MaxInterstitialAd interstitialAd;

    public Interstitial(String adUnitId, Activity activity) {
        this.interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        this.interstitialAd.setListener (new AdListenerProxy(this));
        this.interstitialAd.setRevenueListener(new InterstitialRevenueListener(this));
    }

    /**
     * Same as showAd(placement).
     */
    public void showAdIn(Activity activity, String placement) {
        this.showAd(placement);
    }

    public boolean isReady() {
        return this.interstitialAd.isReady();
    }

    public void loadAd() {
        this.interstitialAd.loadAd();
    }

    public void setListener(MaxAdListener maxAdListener) {
        this.mListener = maxAdListener;
    }

    public void setRevenueListener(MaxAdRevenueListener maxAdRevenueListener) {
        this.revenueListener = maxAdRevenueListener;
    }

    public void showAd() {
        this.interstitialAd.showAd();
    }

    public void showAd(String placement) {
        this.interstitialAd.showAd(placement);
    }
}
