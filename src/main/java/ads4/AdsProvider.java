package ads4;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads3.Banner;
import app.sdk.AppContext;

// The second MAX banner: it keeps its unit id; configure() takes a new id and loads a banner for it.
// A failed load is retried with the backoff of the other managers (ScheduledRetryTask -> retryLoad).
// attach() loads it for the activity whose container shows it; setPosition() shows it at the top
// (position 2) or the bottom of that container, refreshAds() takes it out again.
public class AdsProvider {
    private static final AdsProvider INSTANCE = new AdsProvider();
    Banner bannerAd;
    private String unitId = "";
    private int retryAttempt = 0;
    private final Runnable retryRunnable = new ScheduledRetryTask(this);

    private AdsProvider() {
    }

    public static AdsProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The delay is 1000 * 2^attempt ms, with attempt capped at 9: 1 s, 2 s, 4 s, up to 512 s
     * (512000 ms). The counter keeps rising after the post, but the cap clamps it on the next
     * call.
     */
    final void scheduleRetry() {
        if (retryAttempt > 9)
            retryAttempt = 9;
        int delay = (int) (1000 * Math.pow(2, retryAttempt));
        AppContext.getHandler().postDelayed(retryRunnable, delay);
        retryAttempt++;
    }

    /**
     * Called after a load succeeds or a banner is shown, so the next failure waits 1 s again.
     */
    final void resetRetryCount() {
        retryAttempt = 0;
    }

    private void loadAd(Activity activity) {
        // With no unit id, no activity or a finishing activity, nothing loads and no retry is
        // scheduled.
        if (TextUtils.isEmpty(unitId) || activity == null || activity.isFinishing()) {
            return;
        }
        // The banner is built once per unit id. configure() clears it so that the next load builds
        // one for the new id.
        if (bannerAd == null) {
            bannerAd = new Banner(unitId, activity);
            bannerAd.setListener(new AdsProviderListener(this));
        }
        bannerAd.loadAd();
    }

    final void retryLoad() {
        loadAd(AppContext.getActivity());
    }

    public AdsProvider configure(String unitId) {
        // An empty or unchanged id keeps the current banner.
        if (TextUtils.isEmpty(unitId) || TextUtils.equals(unitId, this.unitId)) {
            return this;
        }
        this.unitId = unitId;
        bannerAd = null;
        loadAd(AppContext.getActivity());
        return this;
    }

    /**
     * Unlike configure(), this keeps the existing banner and loads nothing.
     */
    public AdsProvider setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    AdEventListener adListener;
    private ViewGroup container;

    public AdsProvider setListener(AdEventListener listener) {
        this.adListener = listener;
        return this;
    }

    public void attach(Activity activity, ViewGroup container) {
        this.container = container;
        loadAd(activity);
    }

    public void setPosition(Activity activity, int position) {
        // Only a FrameLayout container is handled. Before a banner exists, this does nothing.
        if (bannerAd == null || !(container instanceof FrameLayout)) {
            return;
        }
        // The banner is added once. Later calls only change its gravity.
        if (bannerAd.getParent() == null) {
            bannerAd.addToLayout((FrameLayout) container, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        ((FrameLayout.LayoutParams) bannerAd.getView().getLayoutParams()).gravity = position == 2 ? Gravity.TOP : Gravity.BOTTOM;
        // Re-lays out after the gravity change. Position 2 means top; any other value means
        // bottom.
        bannerAd.getView().requestLayout();
        bannerAd.startAutoRefresh();
    }

    public void refreshAds() {
        if (bannerAd != null) {
            // The banner field is kept after recycle().
            bannerAd.recycle();
        }
    }
}
