package popup;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import adstatus.StatusCallback;
import app.device.Tracker;

/**
 * The app's own icon ads and their H5 pop-ups. The config (a JSON object from placement to AdUnit,
 * from the remote config or the script) names the units; showBanner() shows a placement's icon at
 * the given place while its frequency limit (the unit's maxCount and limitSeconds) allows, and an
 * icon whose click shows a pop-up gets one.
 * Impressions, clicks and pop-up rewards are tracked; the listener hears of loaded units, shown
 * icons and hidden pop-ups.
 */
public class AdManager {
    private static final String TAG = "PopupAdManager";
    private static final AdManager instance = new AdManager();
    /**
     * Later configs merge in, replacing units with the same placement.
     */
    private final Map<String, AdUnit> units = new HashMap<>();
    /**
     * Keyed by unit id, not placement, so placements that share a unit id share one icon and one
     * limiter.
     */
    final Map<String, AdIconController> icons = new HashMap<>();
    private final Map<String, PopupAd> popupAds = new HashMap<>();
    private StatusCallback listener;

    public static AdManager getInstance() {
        return instance;
    }

    public void setListener(StatusCallback listener) {
        this.listener = listener;
    }

    public void loadBanner(String config) {
        setAdConfig(config);
    }

    /**
     * config must be a JSON object. Malformed or empty input is logged and dropped without calling
     * the listener. The listener hears every placement in the new config, including ones loaded
     * before.
     */
    public void setAdConfig(String config) {
        try {
            Map<String, AdUnit> loaded = new Gson().fromJson(config, new TypeToken<Map<String, AdUnit>>() { }.getType());
            units.putAll(loaded);
            for (String placement : loaded.keySet()) {
                if (listener != null) {
                    listener.onLoaded(placement);
                }
            }
        } catch (Exception e) {
            Log.v(TAG, "bad config " + e.getMessage());
        }
    }

    // No caller tells what these two configure: they are only logged
    public void setRewardConfig(String config) {
        Log.v(TAG, "reward config " + config);
    }

    public void setPlacement(String placement) {
        Log.v(TAG, "placement " + placement);
    }

    /**
     * An unknown placement reports a load failure. The first show of a unit builds its icon and
     * limiter; later shows reuse them, so maxCount and limitSeconds from a newer config do not
     * reach an existing icon.
     */
    public void showBanner(Activity activity, String placement, int width, int height, int x, int y) {
        AdUnit unit = units.get(placement);
        if (unit == null) {
            if (listener != null) {
                listener.onLoadFailed(placement);
            }
            return;
        }
        AdIconController icon = icons.get(unit.id);
        if (icon == null) {
            icon = new AdIconController();
            icon.unit = unit;
            icon.limiter = new FrequencyLimiter(activity, unit.id);
            icon.limiter.setMaxCount(unit.maxCount);
            icon.limiter.setLimitSeconds(unit.limitSeconds);
            icon.register();
        }
        // A pop-up for the units whose click shows one (the click tries url and store first)
        boolean showsPopup = TextUtils.equals(unit.type, AdTypes.BOX) && !TextUtils.equals(unit.type, AdTypes.URL)
                && !TextUtils.equals(unit.type, AdTypes.STORE);
        // At most one pop-up per unit id, created on the first show.
        if (showsPopup && !popupAds.containsKey(unit.id)) {
            popupAds.put(unit.id, new PopupAd(activity, unit));
        }
        // When the limit blocks the show, nothing is shown and nothing is reported.
        if (icon.limiter.canShow()) {
            icon.showIcon(activity, width, height, x, y);
        }
    }

    /**
     * Replaces any icon already registered under the same unit id.
     */
    public void register(AdIconController icon) {
        icons.put(icon.unit.id, icon);
    }

    public void unregister(AdIconController icon) {
        icons.remove(icon.unit.id);
    }

    /**
     * Every show is tracked as an impression before the listener hears of it.
     */
    public void onIconShown(AdIconController icon) {
        Tracker.trackValue(AdTypes.IMPRESSION, icon.unit.id);
        if (listener != null) {
            listener.onShown(icon.unit.id);
        }
    }

    public void onIconClick(AdIconController icon) {
        Tracker.trackValue(AdTypes.CLICK, icon.unit.id);
    }

    void onPopupReward(AdIconController icon) {
        Tracker.trackValue(AdTypes.REWARDED, icon.unit.id);
    }

    void onPopupHidden(AdIconController icon) {
        if (listener != null) {
            listener.onDismissed(icon.unit.id);
        }
    }

    /**
     * Callers get the live map, so changes they make affect the manager.
     */
    public Map<String, PopupAd> getPopupAds() {
        return popupAds;
    }
}
