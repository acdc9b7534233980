/*
 * Forwards banner events from the MAX ad view listener to the AdEventListener held by a
 * BannerAdManager, checking it for null each time because it may be unset. Every forwarded call
 * passes an empty string instead of a placement. A load failure also sets the manager's
 * hasLoadError flag, which makes the manager's next show call destroy the banner instead of
 * showing it.
 */
package ads4;

import network.StringCodec;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

class BannerAdListener implements MaxAdViewAdListener {
    /**
     * The manager's package-private fields are read and written directly through this reference.
     */
    final BannerAdManager manager;

    BannerAdListener(BannerAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdLoaded("");
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdClicked("");
        }
    }

    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
        // Set before the listener runs, so the flag is already up during the callback; loadAd
        // clears it again.
        this.manager.hasLoadError = true;
        Log.e(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdLoadFailed("");
        }
    }

    /**
     * Display failures, expansion and collapse reach no listener.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdDisplayed("");
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (this.manager.adListener != null) {
            // A hidden banner is reported to the listener as closed.
            this.manager.adListener.onAdClosed("");
        }
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
