package config;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import com.unity3d.sdk.core.AppState;

/**
 * The app's own configuration values (app token, ids, package id, server paths, extra params),
 * read once from the settings file shipped in the assets.
 */
public class ConfigManager {

    static final String SETTINGS_FILE = "settings.properties";
    private static final String EXTRA_PREFIX = "extra.";
    private static final ConfigManager instance = new ConfigManager();

    private final Properties settings = new Properties();
    private String extraConfig = "";

    private ConfigManager() {}

    public static ConfigManager getInstance() {
        return instance;
    }

    /**
     * Needs a context in AppState. Until this succeeds every getter returns its empty default. If
     * the file cannot be opened, earlier values stay. If loading fails midway, only what was read
     * before the error remains.
     */
    public void init() {
        Context context = AppState.getContext();
        try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
            settings.clear();
            settings.load(in);
        } catch (Exception e) {
            Log.e("ConfigManager", "cannot read " + SETTINGS_FILE, e);
        }
    }

    // Adjust app token
    public String getAdjustAppToken() {
        return settings.getProperty("primary", "");
    }

    // Ad id of the bid-floor SDK
    public String getBidFloorSdkId() {
        return settings.getProperty("tertiary", "");
    }

    // Key of the ad tracker
    public String getAdTrackerKey() {
        return settings.getProperty("quaternary", "");
    }

    // Package id the app is published under
    public String getPackageId() {
        return settings.getProperty("quinary", "");
    }

    // Base addresses of the game server, comma separated in the file
    public String[] getPathArray() {
        // A missing or empty value gives one empty string, never an empty array, so index 0 always
        // exists. Entries are not trimmed, so spaces after commas stay in the address.
        return settings.getProperty("paths", "").split(",");
    }

    public Map<String, String> getExtraParams() {
        Map<String, String> params = new HashMap<>();
        for (String name : settings.stringPropertyNames()) {
            if (name.startsWith(EXTRA_PREFIX)) {
                // The prefix is cut off, so extra.foo=1 becomes foo -> 1. Each call builds a fresh
                // map.
                params.put(name.substring(EXTRA_PREFIX.length()), settings.getProperty(name));
            }
        }
        return params;
    }

    // The remote config's extra section, as JSON (empty when the config has none)
    public void storeExtraConfig(String json) {
        // Replaces any earlier value and is kept only in memory, never written back to the
        // settings.
        extraConfig = json;
    }
}
