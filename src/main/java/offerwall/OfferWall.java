package offerwall;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import java.util.Map;

import network.ExternalPayManager;
import tapjoy.bridge.TapjoyAds;

/**
 * The app's offer wall (Tapjoy): initialize() configures it from the extra settings and connects
 * it, showInActivity() gives it the view its loading spinner shows in (and hands the game's
 * activity on to external pay offers), updateLoading() turns that spinner on or off,
 * finishLoading() requests and shows a placement; its balance and earned currency go to the
 * listener.
 */
public class OfferWall {
    // Extra settings (extra.* in the settings file) that hold the offer wall's key and placement
    static final String KEY = "offerwall.key";
    static final String PLACEMENT = "offerwall.placement";

    private static final OfferWall instance = new OfferWall();
    /**
     * The wall is the TapjoyAds singleton, shared with every other user of it.
     */
    private final TapjoyAds wall = TapjoyAds.getInstance();

    private OfferWall() {
    }

    public static OfferWall getInstance() {
        return instance;
    }

    /**
     * A missing key or placement setting is passed on as null. Configuration must come before
     * onReady().
     */
    public void initialize(Application application, Map<String, String> params) {
        wall.setApplication(application).setSdkKey(params.get(KEY)).setPlacementName(params.get(PLACEMENT));
        wall.onReady();
    }

    public void setListener(OfferListener listener) {
        wall.setBalanceCallback(listener);
    }

    /**
     * External pay offers are bound to the same activity and container as the wall.
     */
    public void showInActivity(Activity activity, ViewGroup container) {
        wall.setActivity(activity);
        wall.setContainer(container);
        ExternalPayManager.getInstance().bindActivity(activity, container);
    }

    /**
     * The placement given here replaces the configured one before the placement is requested.
     */
    public void finishLoading(String placement) {
        wall.setPlacementName(placement).onLoaded();
    }

    public void updateLoading(String placement, boolean loading) {
        wall.setLoading(loading);
    }
}
