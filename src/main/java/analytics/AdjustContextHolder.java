/*
 * Holds process-wide static state for the attribution code: the Application passed to setContext,
 * a map of event tokens and a set of known networks. getEventTokens reloads the map from stored
 * JSON text while it is empty. setEventTokens replaces the map, saves it back as JSON and, if it
 * is non-empty, notifies EventTokensTracker. setContext must run before any storage call, because
 * those calls get their context from getContext.
 */
package analytics;

import app.sysinfo.AppUtils;

import android.app.Application;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import network.StringCodec.StringDecoder;

public class AdjustContextHolder {
    /**
     * Null until setContext is called; every storage call in this file passes it as the context.
     */
    private static Application CONTEXT;
    private static Map<String, String> eventTokens = new HashMap<>();
    private static Set<String> knownNetworks;

    static {
        knownNetworks = new HashSet<>();
    }

    public static Set<String> getKnownNetworks() {
        return knownNetworks;
    }

    public static Map<String, String> getEventTokens() {
        // Only an empty map triggers a reload, so a map that was set empty is read again from
        // storage on the next call.
        if (eventTokens.isEmpty()) {
            String stored = AppUtils.getString(getContext(), StringDecoder.decode(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(stored)) {
                eventTokens = PrefsUtils.parseJsonToMap(stored);
                // parseJsonToMap returns null for text it cannot parse; falling back to a new map
                // keeps this getter from returning null.
                if (eventTokens == null) {
                    eventTokens = new HashMap<>();
                }
            }
        }
        return eventTokens;
    }

    public static void setContext(Application application) {
        CONTEXT = application;
    }

    public static Application getContext() {
        return CONTEXT;
    }

    public static void setEventTokens(Map<String, String> map) {
        if (map != null) {
            eventTokens = map;
            // An empty map is still saved, but it does not count as a set for EventTokensTracker.
            if (!map.isEmpty()) {
                EventTokensTracker.getInstance().onEventTokensSet();
            }
            AppUtils.setString(getContext(), StringDecoder.decode(new byte[]{}, ""), new JSONObject(map).toString());
        }
    }

    public static String stripMarker(String text) {
        // Removes every occurrence of a decoded substring; text must be non-null.
        return text.replace(StringDecoder.decode(new byte[]{}, ""), "");
    }
}
