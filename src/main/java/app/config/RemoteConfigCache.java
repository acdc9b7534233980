/*
 * Holds the ad configuration and hands its sections to the ad and config managers as JSON.
 * onConfigEvent takes the config from a session event, or falls back to stored content through
 * getConfig. It then sets global params from extras and sends each non-empty section on. The typed
 * getters read the settings map and return the caller's default when a key is absent or
 * unparsable. saveSubConfig writes one nested JSON object from an event string to a file.
 */
package app.config;

import app.model.AdConfig;

import app.sysinfo.AppUtils;

import android.text.TextUtils;
import android.util.Log;

import analytics.AdjustTracker;

import network.StringCodec;

import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkInitializer;

import ads.sdk.AdManager;

import events.Event;

import config.ConfigManager;

import tasks.Task;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RemoteConfigCache {
    private static final RemoteConfigCache INSTANCE = new RemoteConfigCache();
    private static String TAG = StringCodec.decode(new byte[]{}, "");
    /**
     * Stays null until an event supplies a config or getConfig loads one. A config counts as
     * usable only when its version is non-null.
     */
    private AdConfig.Config config = null;
    private String lastRaw = "";

    /**
     * Returns null for empty content or a parsed config without a version, so getConfig will try
     * again on its next call.
     */
    private AdConfig.Config loadConfigFromStorage() {
        String content = AppUtils.readFile(AppState.getContext(), StringCodec.decode(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(content)) {
            AdConfig.Config remoteConfig = SdkInitializer.getAdTracker().fromJson(content, AdConfig.Config.class);
            if (remoteConfig != null && remoteConfig.version != null) {
                return remoteConfig;
            }
        }
        return null;
    }

    public static RemoteConfigCache getInstance() {
        return INSTANCE;
    }

    /**
     * Descends two nested objects and requires a non-empty string field on the inner one before
     * writing the inner object's JSON text. Bad JSON or a missing outer object is caught and
     * printed, and nothing is written.
     */
    public void saveSubConfig(String event) {
        try {
            JSONObject jsonObject = new JSONObject(event).getJSONObject(StringCodec.decode(new byte[]{}, ""));
            if (!jsonObject.has(StringCodec.decode(new byte[]{}, ""))) {
                return;
            }
            JSONObject innerObject = jsonObject.getJSONObject(StringCodec.decode(new byte[]{}, ""));
            if (!innerObject.has(StringCodec.decode(new byte[]{}, ""))) {
                return;
            }
            String value = innerObject.getString(StringCodec.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(value)) {
                return;
            }
            String content = innerObject.toString();
            if (!TextUtils.isEmpty(content)) {
                AppUtils.writeFile(AppState.getContext(), StringCodec.decode(new byte[]{}, ""), content, true);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public void onConfigEvent(Event event) {
        // Events without data are ignored. Non-null data must be an Event.Session, or the cast
        // throws.
        if (event.data == null) {
            return;
        }
        AdConfig.Config received = ((Event.Session) event.data).config;
        if (received != null) {
            // A session without a config keeps the config held before.
            this.config = received;
        }
        // Loads from storage only when nothing is held, for example when the first event carries
        // no config.
        getConfig();
        AdConfig.Config current = this.config;
        if (current != null && current.version != null) {
            try {
                // Builds a map from each extras key to one field of its inner map. A null extras
                // map throws inside the try, which skips the global params.
                Iterator<Map.Entry<String, Map<String, String>>> iterator = current.extras.entrySet().iterator();
                Map params = new HashMap();
                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, String>> next = iterator.next();
                    params.put(next.getKey(), next.getValue().get(StringCodec.decode(new byte[]{}, "")));
                }
                // Global params are set and the Task runs only when at least one entry was
                // collected.
                if (!params.isEmpty()) {
                    AdjustTracker.setGlobalParams(params);
                    new Task().execute();
                }
            } catch (Exception e2) {
            }
        }
        AdConfig.Config loaded = this.config;
        if (loaded != null && loaded.version != null) {
            Map<String, List<AdConfig.Strategy>> strategies = loaded.strategies;
            if (strategies == null || strategies.isEmpty()) {
                Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            } else {
                AdManager.getInstance().applyPriorityConfig(SdkInitializer.getAdTracker().toJson(this.config.strategies));
            }
            Map<String, Object> extraD = loaded.extraD;
            if (extraD == null || extraD.isEmpty()) {
                Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
                // Empty or missing extraD still stores an empty string, replacing whatever was
                // stored before.
                ConfigManager.getInstance().storeExtraConfig("");
            } else {
                ConfigManager.getInstance().storeExtraConfig(SdkInitializer.getAdTracker().toJson(this.config.extraD));
            }
            // A non-null groups map wins over adapters, even if groups is empty; adapters are used
            // only when groups is null.
            if (loaded.groups != null) {
                AdManager.getInstance().applyWaterfallConfig(SdkInitializer.getAdTracker().toJson(this.config.groups));
            } else {
                Map<String, List<AdConfig.Adapter>> adapters = loaded.adapters;
                if (adapters == null || adapters.isEmpty()) {
                    Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
                } else {
                    AdManager.getInstance().applyWaterfallConfig(SdkInitializer.getAdTracker().toJson(this.config.adapters));
                }
            }
            // The remaining sections are each forwarded only when present and non-empty; otherwise
            // they are just logged.
            Map<String, List<AdConfig.SdkInfo>> sdks = this.config.sdks;
            if (sdks == null || sdks.isEmpty()) {
                Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            } else {
                AdManager.getInstance().applyIconConfig(SdkInitializer.getAdTracker().toJson(this.config.sdks));
            }
            Map<String, List<AdConfig.Adapter>> fallbacks = this.config.fallbacks;
            if (fallbacks == null || fallbacks.isEmpty()) {
                Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            } else {
                AdManager.getInstance().applyInterstitialConfig(SdkInitializer.getAdTracker().toJson(this.config.fallbacks));
            }
            Map<String, Object> extraC = this.config.extraC;
            if (extraC == null || extraC.isEmpty()) {
                Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            } else {
                AdManager.getInstance().loadBannerAd(SdkInitializer.getAdTracker().toJson(this.config.extraC));
            }
            List<AdConfig.NetworkGroup> list = this.config.networkGroups;
            if (list == null || list.isEmpty()) {
                Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
            } else {
                AdManager.getInstance().applyIconMediationConfig(SdkInitializer.getAdTracker().toJson(this.config.networkGroups));
            }
        } else {
            Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
        }
    }

    /**
     * Reads the value's text and parses it. Example: "2.5" returns 2.5f, while "abc" or a missing
     * key returns defaultValue.
     */
    public float getFloat(String key, float defaultValue) {
        Map<String, Object> map;
        AdConfig.Config loaded = getConfig();
        if (loaded == null || (map = loaded.settings) == null) {
            map = null;
        }
        if (map != null && map.containsKey(key)) {
            String value = map.get(key).toString();
            try {
                return Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        } else {
            Log.v(TAG, StringCodec.decode(new byte[]{}, "") + key);
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Map<String, Object> map;
        AdConfig.Config loaded = getConfig();
        if (loaded == null || (map = loaded.settings) == null) {
            map = null;
        }
        if (map != null && map.containsKey(key)) {
            String value = map.get(key).toString();
            try {
                // Accepts only "true" or "false" in any case; anything else falls through to
                // numeric parsing below.
                if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
                    throw new IllegalArgumentException(value);
                }
                return Boolean.parseBoolean(value);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // Only a value equal to 1 gives true. Example: "0" with default true returns
                    // true, because non-1 numbers yield the default, not false.
                    if (Double.parseDouble(value) == 1.0d) {
                        return true;
                    }
                    return defaultValue;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return defaultValue;
                }
            }
        } else {
            Log.v(TAG, StringCodec.decode(new byte[]{}, "") + key);
            return defaultValue;
        }
    }

    public boolean getBooleanOrFalse(String key) {
        return getBoolean(key, false);
    }

    /**
     * Prefers extraA, then extraB, else null. ConsentManager uses this to decide whether to
     * install a net-opt config.
     */
    public Map<String, Object> getNetOptConfig() {
        AdConfig.Config conf = getConfig();
        if (conf != null) {
            if (conf.extraA != null) {
                return conf.extraA;
            }
            if (conf.extraB != null) {
                return conf.extraB;
            }
        }
        return null;
    }

    /**
     * Reads only the held config and does not load from storage, so it returns 0 before any config
     * is held.
     */
    public float getClientRatio() {
        try {
            AdConfig.Config current = this.config;
            if (current == null || current.client == null) {
                return 0.0f;
            }
            return this.config.client.value;
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0f;
        }
    }

    /**
     * Lazy load. If storage has no valid config, the file is read again on every call.
     */
    public AdConfig.Config getConfig() {
        if (this.config == null) {
            this.config = loadConfigFromStorage();
        }
        return this.config;
    }

    /**
     * Returns the value's toString form, so numbers and booleans come back as text.
     */
    public String getString(String key, String defaultValue) {
        Map<String, Object> map;
        AdConfig.Config loaded = getConfig();
        if (loaded == null || (map = loaded.settings) == null) {
            map = null;
        }
        if (map != null && map.containsKey(key)) {
            try {
                return map.get(key).toString();
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        } else {
            Log.v(TAG, StringCodec.decode(new byte[]{}, "") + key);
            return defaultValue;
        }
    }
}
