/*
 * Keeps one banner ad in a static field and shows it in a non-focusable PopupWindow placed over an
 * activity's content view. initialize stores the activity, starts the first load and derives the
 * popup size from the screen; show then moves the banner into a popup for the given activity and
 * starts auto refresh, and does nothing until initialize has run and a banner exists.
 * setUnitIdAndLoad posts a BannerReloadTask to the app handler when the unit id changes. destroy
 * recycles the banner, starts a fresh load and dismisses the old popup, and BannerAdListener
 * reports load errors back through hasLoadError.
 */
package ads4;

import network.StringCodec;

import ads3.Banner;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import app.sdk.AppContext;

public class BannerAdManager {
    private static String TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");
    private static final BannerAdManager INSTANCE = new BannerAdManager();
    /**
     * Static, so the banner outlives any one activity; loadAd creates it only while it is null,
     * and destroy sets it back to null.
     */
    private static Banner bannerAd;
    /**
     * Package-private so BannerAdListener can forward events to it; may be null.
     */
    AdEventListener adListener;
    /**
     * Activity the banner is created with, set by initialize; currentActivity is the one the popup
     * attaches to and is replaced in show.
     */
    private Activity activity;
    private PopupWindow bannerPopup;
    /**
     * Popup size and vertical offset, all in pixels, computed in initialize and read when a popup
     * is built or shown.
     */
    private int bannerHeight;
    private Activity currentActivity;
    private int topMargin;
    private int bannerWidth;
    /**
     * Holds the popup being dismissed in destroy after bannerPopup has been cleared.
     */
    private PopupWindow dismissPopup;
    /**
     * While set, show calls destroy instead of showing, which recycles the banner and starts a new
     * load.
     */
    boolean hasLoadError;
    private String unitId;
    private ViewGroup containerView;

    private BannerAdManager() {
        this.currentActivity = null;
        this.activity = null;
        this.adListener = null;
        this.containerView = null;
        this.dismissPopup = null;
        this.unitId = "";
        this.hasLoadError = false;
        this.bannerPopup = null;
    }

    /**
     * Looks up a resource by the name, type and package from StringCodec and returns its pixel
     * offset, or 0 when getIdentifier finds nothing and returns 0.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int identifier = context.getResources().getIdentifier(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""));
        if (identifier > 0) {
            result = context.getResources().getDimensionPixelOffset(identifier);
        }
        return result;
    }


    public static BannerAdManager getInstance() {
        return INSTANCE;
    }


    /**
     * True once initialize has set currentActivity; until then show and removeBannerFromParent
     * leave the banner alone.
     */
    private boolean isAvailable() {
        return this.currentActivity != null;
    }


    /**
     * Logs and returns without loading for an empty unit id, for an id equal to a value from
     * StringCodec, or when the stored activity is missing or finishing.
     */
    private void loadAd() {
        if (TextUtils.isEmpty(this.unitId)) {
            Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        } else if (TextUtils.equals(this.unitId, StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        } else if (this.activity == null || this.activity.isFinishing()) {
            Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        } else {
            // Cleared before the early return below, so passing the checks resets the error flag
            // even when a banner already exists and no new load starts.
            this.hasLoadError = false;
            // The banner is shared; a load creates it only when there is none (destroy clears it).
            if (bannerAd != null) {
                return;
            }
            bannerAd = new Banner(this.unitId, this.activity);
            bannerAd.setListener(new BannerAdListener(this));
            bannerAd.loadAd();
        }
    }

    /**
     * Detaches the banner view from its current parent so it can become the content of a new
     * popup, since an Android view can have only one parent.
     */
    private void removeBannerFromParent() {
        if (bannerAd != null && isAvailable()) {
            if (bannerAd.getView().getParent() != null) {
                View view = bannerAd.getView();
                ((ViewGroup) bannerAd.getView().getParent()).removeView(view);
            }
        }
    }


    /**
     * Builds a transparent popup of the size computed in initialize; it is not focusable, so it
     * does not take key input away from the activity.
     */
    private void createBannerPopup() {
        if (this.currentActivity == null || this.currentActivity.isFinishing()) {
            return;
        }
        this.bannerPopup = new PopupWindow(this.currentActivity);
        this.bannerPopup.setWidth(this.bannerWidth);
        this.bannerPopup.setHeight(this.bannerHeight);
        this.bannerPopup.setFocusable(false);
        this.bannerPopup.setOutsideTouchable(false);
        this.bannerPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // bannerAd is non-null here because show checks it before reaching this call.
        this.bannerPopup.setContentView(bannerAd.getView());
    }


    /**
     * Only a non-empty id that differs from the current one is stored, and the load then runs
     * later on the app handler through BannerReloadTask rather than inside this call; returns this
     * for chaining.
     */
    public BannerAdManager setUnitIdAndLoad(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        } else if (TextUtils.equals(unitId, this.unitId)) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
        } else {
            this.unitId = unitId;

            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            AppContext.getHandler().post(new BannerReloadTask(this));
        }
        return this;
    }

    /**
     * The view is detached and recycled and bannerAd is nulled first, so loadAd builds a new
     * banner; only then is the old popup dismissed.
     */
    public void destroy() {
        removeBannerFromParent();
        if (bannerAd != null) {
            bannerAd.recycle();
            bannerAd = null;
        }
        if (isAvailable()) {
            // Starts the replacement load at once when initialize has run, so a later show has a
            // banner to display.
            loadAd();
        }
        // The shown popup holds the old banner; the next show builds one for the new banner.
        this.dismissPopup = this.bannerPopup;
        this.bannerPopup = null;
        if (this.dismissPopup != null) {
            this.dismissPopup.dismiss();
        }
    }

    /**
     * Returns without doing anything when the activity is null or finishing, no banner exists,
     * initialize has not run or the banner has no view.
     */
    public void show(Activity activity, int orientation) {
        if (this.hasLoadError) {
            destroy();
            return;
        }
        if (activity != null && !activity.isFinishing() && bannerAd != null) {
            if (isAvailable() && bannerAd.getView() != null) {
                // A different activity, compared by hashCode, drops the old popup reference so
                // that a new popup is built for the new window.
                if (activity.hashCode() != this.currentActivity.hashCode() && this.bannerPopup != null) {
                    this.bannerPopup = null;
                }
                this.currentActivity = activity;
                if (this.bannerPopup == null) {
                    removeBannerFromParent();
                    createBannerPopup();
                }
                // The popup is shown at most once until destroy clears it; repeated calls only
                // restart auto refresh.
                if (!this.bannerPopup.isShowing()) {
                    // For example, on a 1080x2340 screen the banner is 168 px high and topMargin
                    // is 2172, to which the status bar offset is added; in landscape the y offset
                    // is 0.
                    ViewGroup decorView = this.currentActivity.findViewById(android.R.id.content);

                    // Top of the screen in landscape, bottom otherwise.
                    this.bannerPopup.showAtLocation(decorView, Gravity.TOP, 0, orientation == 2 ? 0 : topMargin + getStatusBarHeight(activity));

                }

                bannerAd.startAutoRefresh();
                return;
            }
        }

    }

    /**
     * Stores the id without checking it and without loading; loadAd checks it later.
     */
    public BannerAdManager setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }


    /**
     * Loads before the size fields are set; they are first needed when show builds the popup.
     */
    public void initialize(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.currentActivity = activity;
        this.containerView = container;

        loadAd();
        bannerWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Keeps a 6.4 to 1 width-to-height ratio: 1080 px wide gives (int) 168.75 = 168 px.
        bannerHeight = (int) (bannerWidth / 6.4f);
        // Puts the banner's top edge so the banner ends at the bottom of the screen, e.g. 2340 -
        // 168 = 2172.
        topMargin = activity.getResources().getDisplayMetrics().heightPixels - bannerHeight;
    }

    public BannerAdManager setAdListener(AdEventListener listener) {
        this.adListener = listener;
        return this;
    }
}
