package ads4;

import android.app.Activity;
import android.text.TextUtils;

import ads3.Banner;
import app.sdk.AppContext;

// The second MAX banner: it keeps its unit id; configure() takes a new id and loads a banner for it.
// A failed load is retried with the backoff of the other managers (ScheduledRetryTask -> retryLoad).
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

    final void scheduleRetry() {
        if (retryAttempt > 9)
            retryAttempt = 9;
        int delay = (int) (1000 * Math.pow(2, retryAttempt));
        AppContext.getHandler().postDelayed(retryRunnable, delay);
        retryAttempt++;
    }

    final void resetRetryCount() {
        retryAttempt = 0;
    }

    private void loadAd(Activity activity) {
        if (TextUtils.isEmpty(unitId) || activity == null || activity.isFinishing()) {
            return;
        }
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
        if (TextUtils.isEmpty(unitId) || TextUtils.equals(unitId, this.unitId)) {
            return this;
        }
        this.unitId = unitId;
        bannerAd = null;
        loadAd(AppContext.getActivity());
        return this;
    }

    public AdsProvider setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }
}
