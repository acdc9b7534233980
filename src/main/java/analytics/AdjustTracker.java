/*
 * Wraps the Adjust attribution SDK for the app. init stores the Application in
 * AdjustContextHolder, starts Adjust when an app token is given, pushes stored or live attribution
 * data into Tracker, and registers two parameter listeners there. The track methods look up a
 * caller key in the token map installed by setGlobalParams and send an AdjustEvent only when that
 * key is mapped. resolveSource, getStoredCreative and getStoredNetwork read values persisted
 * through AppUtils, and resolveSource derives and caches its value from the current attribution on
 * first use. All state is static, and init must run first because most methods read the context
 * through AdjustContextHolder.getContext().
 */
package analytics;

import app.sysinfo.AppUtils;

import app.device.Tracker;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.oaid.AdjustOaid;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import network.StringCodec.StringDecoder;

public class AdjustTracker {

    /**
     * Tag used by every Log call in this class.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Package-private and static; this class only writes it, through
     * setOnAttributionChangedListener.
     */
    static OnAttributionChangedListener onAttributionChangedListener = null;

    /**
     * Filled lazily by isBlocked the first time it is found empty; lookups use the lowercased
     * network, so only lowercase entries can match.
     */
    private static final Set<String> blockedNetworks = new HashSet<>();
    /**
     * Filled lazily by isBlocked, and only after a network has passed the network check; lookups
     * use the lowercased locale string.
     */
    private static final Set<String> blockedLocales = new HashSet<>();

    // A network counts as blocked when it is empty, listed, or the device locale is listed.
    static boolean isBlocked(String network) {
        // A null or empty network counts as blocked, so callers never forward an empty value as
        // valid.
        if (TextUtils.isEmpty(network))
            return true;

        // Lowercased once so both set lookups below are case-insensitive against lowercase
        // entries.
        String lowerNetwork = network.toLowerCase();

        // The set is refilled only while it is empty; equal decoded values collapse, so it may
        // hold fewer than the ten values added.
        if (blockedNetworks.isEmpty()) {
            blockedNetworks.add(StringDecoder.decode(new byte[]{}, ""));
            blockedNetworks.add(StringDecoder.decode(new byte[]{}, ""));
            blockedNetworks.add(StringDecoder.decode(new byte[]{}, ""));
            blockedNetworks.add(StringDecoder.decode(new byte[]{}, ""));
            blockedNetworks.add(StringDecoder.decode(new byte[]{}, ""));
            blockedNetworks.add(StringDecoder.decode(new byte[]{}, ""));
            blockedNetworks.add(StringDecoder.decode(new byte[]{}, ""));
            blockedNetworks.add(StringDecoder.decode(new byte[]{}, ""));
            blockedNetworks.add(StringDecoder.decode(new byte[]{}, ""));
            blockedNetworks.add(StringDecoder.decode(new byte[]{}, ""));

        }

        if (blockedNetworks.contains(lowerNetwork))
            return true;

        // Reached only when the network is not in the network set, so this set stays empty until
        // such a call happens.
        if (blockedLocales.isEmpty()) {
            blockedLocales.add(StringDecoder.decode(new byte[]{}, ""));
            blockedLocales.add(StringDecoder.decode(new byte[]{}, ""));
            blockedLocales.add(StringDecoder.decode(new byte[]{}, ""));
            blockedLocales.add(StringDecoder.decode(new byte[]{}, ""));
            blockedLocales.add(StringDecoder.decode(new byte[]{}, ""));
        }

        // This check does not depend on the network: any non-empty network is blocked when the
        // device locale is listed.
        String locale = getLocale(AdjustContextHolder.getContext());
        if (!TextUtils.isEmpty(locale)) {
            locale = locale.toLowerCase();
            if (blockedLocales.contains(locale))
                return true;
        }

        return false;
    }

    /**
     * Reads the Configuration locale string, applies one replace, then splits it; when the split
     * yields more than two parts, only the first two are kept, rejoined with a separator, so a
     * three-part locale string becomes a two-part one. A null context throws.
     */
    public static String getLocale(final Context context) {
        String ret = context.getResources().getConfiguration().locale.toString();
        if (!TextUtils.isEmpty(ret)) {
            ret = ret.replace(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            String[] parts = ret.split(StringDecoder.decode(new byte[]{}, ""));
            if (parts.length > 2) {
                ret = parts[0] + StringDecoder.decode(new byte[]{}, "") + parts[1];
            }
        }

        return ret;
    }

    // Returns the cached source, otherwise derives it from the attribution and caches it.
    public static String resolveSource() {
        // Only a non-empty cached value short-circuits; an empty one falls through to derive the
        // value again.
        String ret = AppUtils.getString(AdjustContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
        if (!TextUtils.isEmpty(ret))
            return ret;

        // Candidates are tested in array order and the first substring match wins, so an earlier
        // entry takes priority over a later one that it also matches.
        String[] sources = new String[]{StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "")};

        // Any exception from Adjust or storage is swallowed, and ret keeps whatever it last held,
        // at first the empty cached string.
        try {
            AdjustAttribution attr = Adjust.getAttribution();
            String referral = "";
            if (attr != null) {
                // The creative is tried first; the network is consulted only when the creative is
                // empty or matches no candidate.
                referral = attr.creative;
                if (!TextUtils.isEmpty(referral)) {
                    String lowerReferral = referral.toLowerCase();

                    for (int i = 0; i < sources.length; ++i) {
                        // contains, not equals: a creative holding a candidate anywhere inside it
                        // matches, and the candidate itself, not the creative, is cached.
                        if (lowerReferral.contains(sources[i])) {
                            ret = sources[i];
                            AppUtils.setString(AdjustContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), ret);
                            return ret;
                        }
                    }
                }

                referral = attr.network;
                if (!TextUtils.isEmpty(referral)) {
                    String lowerReferral = referral.toLowerCase();

                    // Any of the three substrings selects the first result, otherwise the second;
                    // either way the result is cached below.
                    if (lowerReferral.contains(StringDecoder.decode(new byte[]{}, ""))
                            || lowerReferral.contains(StringDecoder.decode(new byte[]{}, ""))
                            || lowerReferral.contains(StringDecoder.decode(new byte[]{}, "")))
                        ret = StringDecoder.decode(new byte[]{}, "");
                    else
                        ret = StringDecoder.decode(new byte[]{}, "");

                    AppUtils.setString(AdjustContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), ret);
                }
                else
                    ret = StringDecoder.decode(new byte[]{}, "");
            }
            else {
                ret = StringDecoder.decode(new byte[]{}, "");
            }
        }
        catch (Exception e) {
        }

        return ret;
    }

    /**
     * Returns the persisted value, or an empty string when none has been stored.
     */
    public static String getStoredCreative() {
        return AppUtils.getString(AdjustContextHolder.getContext(),
                StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Returns the persisted network, or an empty string; init prefers this over the live
     * attribution network.
     */
    public static String getStoredNetwork() {
        return AppUtils.getString(AdjustContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Builds and sends one event; it always returns true, so a false result from a caller only
     * means the key had no token.
     */
    private static boolean sendAdjustEvent(String from, String eventToken, double amount, String currency, String orderId) {
        AdjustEvent event = new AdjustEvent(eventToken);
        // Revenue is attached only for a non-negative amount with a non-empty currency; the simple
        // overloads pass -1.0 and null, so their events never carry revenue.
        if (amount >= 0.0d && !TextUtils.isEmpty(currency)) {
            event.setRevenue(amount, currency);
        }
        if (!TextUtils.isEmpty(orderId)) {
            event.setOrderId(orderId);
        }

        Adjust.trackEvent(event);

        // The detailed log line is written only when the app is debuggable.
        if (PrefsUtils.isDebuggable(AdjustContextHolder.getContext()))
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + from
                    + StringDecoder.decode(new byte[]{}, "") + eventToken
                    + StringDecoder.decode(new byte[]{}, "") + amount
                    + StringDecoder.decode(new byte[]{}, "") + currency
                    + StringDecoder.decode(new byte[]{}, "") + orderId);

        return true;
    }

    /**
     * Event without revenue or order id; same as trackSimpleEventByKey except for the log level
     * used on an unmapped key.
     */
    public static boolean trackSimpleRevenueByKey(String from) {
        return trackRevenueByKey(from, -1.0d, null, null);
    }

    public static boolean trackRevenueByKey(String from, double amount, String currency) {
        return trackRevenueByKey(from, amount, currency, null);
    }

    public static boolean trackRevenueByKey(String from, double amount, String currency, String orderId) {
        // containsKey is checked before get, so an unmapped key logs and returns false; a key
        // mapped to null passes a null token on to AdjustEvent.
        if (AdjustContextHolder.getEventTokens().containsKey(from))
            return sendAdjustEvent(from, AdjustContextHolder.getEventTokens().get(from), amount, currency, orderId);
        // Unmapped keys are logged at debug level here and at info level in trackEventByKey.
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + from);
        return false;
    }

    /**
     * Event without revenue or order id, sent through the same token lookup as the revenue
     * methods.
     */
    public static boolean trackSimpleEventByKey(String from) {
        return trackEventByKey(from, -1.0d, null, null);
    }

    public static boolean trackEventByKey(String from, double amount, String currency) {
        return trackEventByKey(from, amount, currency, null);
    }

    /**
     * Same lookup and send path as the revenue overload with four arguments; only the log level
     * for an unmapped key differs.
     */
    public static boolean trackEventByKey(String from, double amount, String currency, String orderId) {
        if (AdjustContextHolder.getEventTokens().containsKey(from))
            return sendAdjustEvent(from, AdjustContextHolder.getEventTokens().get(from), amount, currency, orderId);
        Log.i(TAG, StringDecoder.decode(new byte[]{}, "") + from);
        return false;
    }

    // Returns the stored value, or starts a background fetch and returns an empty string.
    private static String fetchAdvertisingIdAsync() {
        try {
            String storedAdid = AppUtils.getString(AdjustContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
            // A stored non-empty value is returned without starting any thread.
            if (!TextUtils.isEmpty(storedAdid)) {
                Log.v(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, "")).append(storedAdid).toString());
                return storedAdid;
            }

            // A new plain thread is started on every call that finds nothing stored; init discards
            // the empty result.
            Thread t = new Thread(new AdvertisingIdFetcher());
            t.start();
        }
        catch (Exception e1) {
            // Failures are printed and the method still returns an empty string.
            e1.printStackTrace();
        }

        return "";
    }

    /**
     * Serializes the current attribution to a JSON string; returns an empty string when Adjust has
     * no attribution yet or when building the JSON throws.
     */
    public static String getAttribution() {
        try {
            AdjustAttribution attr = Adjust.getAttribution();
            if (attr != null) {
                JSONObject json = new JSONObject();

                PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.trackerToken);
                PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.trackerName);
                PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.network);
                PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.campaign);
                PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.adgroup);
                PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.creative);
                PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.clickLabel);
                PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.adid);
                PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.costType);
                // costAmount goes through putJsonValue rather than putJsonString because it is
                // numeric, not a string.
                PrefsUtils.putJsonValue(json, StringDecoder.decode(new byte[]{}, ""), attr.costAmount);
                PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.costCurrency);
                PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.fbInstallReferrer);

                return json.toString();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * A null map is replaced by an empty HashMap so later token lookups have a map to query; a
     * non-null map is stored as given.
     */
    public static void setGlobalParams(Map<String, String> map) {
        AdjustContextHolder.setEventTokens(map == null ? new HashMap<String, String>() : map);
    }

    public static void init(final Application application, String appToken) {
        // Start time captured before any setup and handed to the AttributionListener.
        long now = System.currentTimeMillis();
        // Set first because every later helper, including isBlocked and the AppUtils reads, takes
        // the context from AdjustContextHolder.
        AdjustContextHolder.setContext(application);

        Tracker.setup(application);

        // Without a token Adjust is not started, but the steps below still run and query
        // Adjust.getAttribution inside try blocks.
        if (appToken != null) {
            AdjustOaid.readOaid(application);

            boolean debug = PrefsUtils.isDebuggable(application);
            // The Adjust environment and verbose logging both follow the debuggable flag.
            String environment = debug ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
            AdjustConfig adjustConfig = new AdjustConfig(application, appToken, environment);
            if (debug) {
                adjustConfig.setLogLevel(LogLevel.VERBOSE);
            }

            adjustConfig.setOnAttributionChangedListener(new AttributionListener(now));

            // Called after all configuration, including the attribution listener, has been applied
            // to adjustConfig.
            Adjust.onCreate(adjustConfig);
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        // A stored network is pushed without the block check; only the live attribution network
        // below goes through isBlocked.
        String network = getStoredNetwork();
        if (!TextUtils.isEmpty(network))
            Tracker.putString(StringDecoder.decode(new byte[]{}, ""), network, true);
        else {
            try {
                AdjustAttribution attr = Adjust.getAttribution();
                network = attr != null ? attr.network : "";

                Log.v(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, "")).append(network).toString());

                if (!TextUtils.isEmpty(network)) {
                    if (!isBlocked(network))
                        Tracker.putString(StringDecoder.decode(new byte[]{}, ""), network, true);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            AdjustAttribution attr = Adjust.getAttribution();
            // The stored delay defaults to 0, and the attribution payload is pushed only when the
            // network is non-empty and this delay is positive.
            long attributionDelay = AppUtils.getLong(AdjustContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), 0);
            if (attr != null) {
                if (!TextUtils.isEmpty(attr.network) && attributionDelay > 0) {
                    JSONObject json = new JSONObject();
                    PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.network);
                    PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.trackerToken);
                    PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.trackerName);
                    PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.adgroup);
                    PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.clickLabel);
                    PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.campaign);
                    PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.creative);
                    PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.costType);
                    PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.adid);
                    PrefsUtils.putJsonValue(json, StringDecoder.decode(new byte[]{}, ""), attr.costAmount);
                    PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.fbInstallReferrer);
                    PrefsUtils.putJsonString(json, StringDecoder.decode(new byte[]{}, ""), attr.costCurrency);

                    // Wraps the attribution fields and the stored delay in one outer object before
                    // it is pushed to Tracker.
                    JSONObject jo = new JSONObject();
                    PrefsUtils.putJsonValue(jo, StringDecoder.decode(new byte[]{}, ""), json);
                    PrefsUtils.putJsonLong(jo, StringDecoder.decode(new byte[]{}, ""), attributionDelay);

                    Tracker.putJson(StringDecoder.decode(new byte[]{}, ""), jo, true);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Return value ignored; this only ensures a fetch starts when no value is stored.
        fetchAdvertisingIdAsync();

        // Both parameter listeners are registered last, after the attribution data has been
        // pushed.
        DefaultAttributionParams params = new DefaultAttributionParams();
        Tracker.addListener(StringDecoder.decode(new byte[]{}, ""), params);
        SdkInfoParams sdkParams = new SdkInfoParams();
        Tracker.addListener(StringDecoder.decode(new byte[]{}, ""), sdkParams);
    }

    /**
     * Forwards to Adjust.onPause; Adjust expects this and onResume from the activity lifecycle.
     */
    public static void onPause() {
        Adjust.onPause();
    }

    public static void onResume() {
        Adjust.onResume();
    }

    /**
     * Replaces any previous listener; null clears it.
     */
    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }
}
