/*
 * Wraps an AppLovin MAX banner view so callers can load it, place it in a FrameLayout, toggle
 * auto-refresh and detach it. The constructor registers internal event and revenue listeners that
 * forward to whatever the caller later passes to setListener and setRevenueListener. On each load,
 * the event listener reads isAttached and autoRefreshEnabled to pause refresh while the banner has
 * no parent.
 */
package ads3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

public class Banner {
    MaxAdViewAdListener mListener;
    MaxAdRevenueListener revenueListener;
    /**
     * Mirrors the last startAutoRefresh or stopAutoRefresh call and begins true;
     * BannerEventListener.onAdLoaded reads it to decide whether refresh must be restarted.
     */
    boolean autoRefreshEnabled = true;
    private MaxAdView mBannerView = null;

    public Banner(String adUnitId, Activity activity) {
        this.mBannerView = new MaxAdView(adUnitId, activity);
        this.mBannerView.setListener (new BannerEventListener(this));
        this.mBannerView.setRevenueListener (new BannerRevenueListener(this));
    }

    /**
     * True only when the view currently has a parent; any exception while asking counts as not
     * attached.
     */
    final boolean isAttached() {
        if (this.mBannerView != null) {
            try {
                if (this.mBannerView.getParent() != null) {
                    return true;
                }
            }
            catch (Exception exception) {}
        }
        return false;
    }

    public ViewParent getParent() {
        return this.mBannerView.getParent();
    }

    public View getView() {
        return this.mBannerView;
    }

    public void loadAd() {
        if (this.mBannerView != null) {
            this.mBannerView.loadAd();
        }
    }

    /**
     * Refresh is stopped before detaching so reloads halt while the view is off screen; any
     * failure removing it from its parent is swallowed.
     */
    public void recycle() {
        this.stopAutoRefresh();
        if (this.mBannerView != null) {
            try {
                if (this.mBannerView.getParent() != null) {
                    ((ViewGroup)this.mBannerView.getParent()).removeView(this.mBannerView);
                }
            }
            catch (Exception exception) {
                // empty catch block
            }
        }
    }

    public void setListener(MaxAdViewAdListener maxAdViewAdListener) {
        this.mListener = maxAdViewAdListener;
    }

    public void setRevenueListener(MaxAdRevenueListener maxAdRevenueListener) {
        this.revenueListener = maxAdRevenueListener;
    }

    public void startAutoRefresh() {
        if (this.mBannerView != null) {
            this.mBannerView.startAutoRefresh();
            this.autoRefreshEnabled = true;
        }
    }

    public void stopAutoRefresh() {
        if (this.mBannerView != null) {
            this.mBannerView.stopAutoRefresh();
            this.autoRefreshEnabled = false;
        }
    }

    /**
     * A view that still has a parent must be detached with recycle first, or Android's addView
     * throws.
     */
    public void addToLayout(FrameLayout group, int width, int height) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        group.addView(this.mBannerView, layoutParams);
    }

    public void doNothing() {
    }
}
