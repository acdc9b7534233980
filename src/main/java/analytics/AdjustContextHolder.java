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
    private static Application CONTEXT;
    private static Map<String, String> attributionMap = new HashMap<>();
    private static Set<String> knownNetworks;

    static {
        knownNetworks = new HashSet<>();
    }

    public static Set<String> getKnownNetworks() {
        return knownNetworks;
    }

    public static Map<String, String> getAttributionMap() {
        if (attributionMap.isEmpty()) {
            String stored = AppUtils.getString(getContext(), StringDecoder.decode(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(stored)) {
                attributionMap = PrefsUtils.parseJsonToMap(stored);
                if (attributionMap == null) {
                    attributionMap = new HashMap<>();
                }
            }
        }
        return attributionMap;
    }

    public static void setContext(Application application) {
        CONTEXT = application;
    }

    public static Application getContext() {
        return CONTEXT;
    }

    public static void setAttributionMap(Map<String, String> map) {
        if (map != null) {
            attributionMap = map;
            if (!map.isEmpty()) {
                ActivityTracker.getInstance().onActivityStarted();
            }
            AppUtils.setString(getContext(), StringDecoder.decode(new byte[]{}, ""), new JSONObject(map).toString());
        }
    }

    public static String stripMarker(String str) {
        return str.replace(StringDecoder.decode(new byte[]{}, ""), "");
    }
}
