/*
 * Collects analytics calls from the app and hands each one, wrapped in a TrackEvent subtype, to a
 * single static ReportListener delegate. init(Application, String) must run first: it prepares
 * AppContext, stores the account key, records a timestamp, creates the SessionTracker and creates
 * the delegate. Until then most tracking calls log an error and drop their input. Most track
 * methods check the delegate, drop empty tags, build the event and pass it through dispatchEvent
 * with an immediate flag. Some also send a revenue call to AdjustTracker, and the detail methods
 * send a second JSON event through trackObject.
 */
package app.device;

import app.sdk.AppContext;
import app.sysinfo.AppUtils;

import static network.StringCodec.decode;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import analytics.AdjustTracker;
import app.events.ActionEvent;
import app.events.CountEvent;
import app.events.CounterEvent;
import app.events.DetailEvent;
import app.events.JsonEvent;
import app.events.LabelEvent;
import app.events.LaunchEvent;
import app.events.MapEvent;
import app.events.PageEvent;
import app.events.TrackEvent;
import net.EventReporter;
import app.session.SessionTracker;

public class Tracker {
    static String TAG = decode(new byte[]{}, "");
    /**
     * Stays null until init creates a ReportManager without throwing. Every tracking path checks
     * it first, so calls made before init are lost rather than queued.
     */
    static ReportListener delegate;
    /**
     * Assigned in init before initialize is called. If initialize throws, this still holds the
     * instance, so checkPendingSessionData will still use it.
     */
    private static SessionTracker lifecycle;
    static String advertisingId;

    /**
     * Does nothing unless init has created the lifecycle. It then starts the lifecycle and sends a
     * queued map event with DefaultParams, then an immediate map event with null params, then
     * reports through EventReporter. Exceptions from the first map event and from the report are
     * printed and swallowed, so one failing step does not stop the next.
     */
    public static void checkPendingSessionData(Context context) {
        if (lifecycle != null) {
            lifecycle.start(context);
            try {
                DefaultParams params = new DefaultParams();
                trackMap(decode(new byte[]{}, ""), params, false, false);
            } catch (Exception e) { e.printStackTrace(); }
            trackMap(decode(new byte[]{}, ""), null, true, false);
            try {
                EventReporter.report(AppContext.getContext(), decode(new byte[]{}, ""));
            } catch (Exception e) { e.printStackTrace(); }
        }
    }

    /**
     * Performs no setup at all; the delegate is only created by init(Application, String) or its
     * wrappers.
     */
    public static void init() {
    }

    public static void trackJson(String tag, String json) {
        trackJsonString(tag, json, false);
    }

    /**
     * Writes DebugFlags directly with no delegate check, so it works before init.
     */
    public static void setTrackingEnabled(boolean enabled) {
        DebugFlags.enabled = enabled;
    }

    public static String getUid() {
        return UserIdentity.getUid();
    }

    public static void setChannel(String channel) {
        AppUtils.setString(AppContext.getContext(), decode(new byte[]{}, ""), channel);
    }

    public static String getChannel() {
        return AppUtils.getString(AppContext.getContext(), decode(new byte[]{}, ""), "");
    }

    /**
     * The delegate check comes before the empty-tag check. An empty tag is therefore dropped
     * without logging once the delegate exists. Counter events are always sent immediately.
     */
    public static void trackCounter(String tag, String category) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, "") + tag);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        TrackEvent event = new CounterEvent(tag, category);
        dispatchEvent(decode(new byte[]{}, ""), event, true);
    }

    public static void trackPageView(String tag, String category) {
        trackPageEvent(tag, category, false);
    }

    /**
     * A missing delegate is ignored here, while onPause logs an error for the same case. The field
     * is copied to a local so the null check and the call use the same reference.
     */
    static void onResume() {
        Log.v(TAG, decode(new byte[]{}, ""));
        ReportListener delegate = Tracker.delegate;
        if (delegate != null) {
            delegate.onResume();
        }
    }

    static void onPause() {
        Log.v(TAG, decode(new byte[]{}, ""));
        ReportListener delegate = Tracker.delegate;
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        delegate.onPause();
    }

    public static void trackLaunch() {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, ""));
        TrackEvent event = new LaunchEvent();
        dispatchEvent(decode(new byte[]{}, ""), event, true);
    }


    /**
     * Unlike trackPageView, this lets the caller choose whether the page event is queued or sent
     * immediately.
     */
    public static void trackPageEvent(String tag, String category, boolean immediate) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, "") + tag);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        TrackEvent event = new PageEvent(tag, category);
        dispatchEvent(decode(new byte[]{}, ""), event, immediate);
        // Page tags that end with this suffix also trigger the AdjustTracker revenue call, after
        // the page event has been dispatched.
        if (tag.endsWith(decode(new byte[]{}, ""))) {
            trackEvent(tag);
        }
    }

    public static void trackEventDetail(String name, String category, String param, String type, String label, double value) {
        trackEventDetailFull(name, category, param, type, label, value, null, null, null, null);
    }

    /**
     * Always passes true for dispose; trackMap builds its MapEvent from tag and params alone.
     */
    public static void trackMapEvent(String tag, Map<String, Object> params, boolean immediate) {
        trackMap(tag, params, immediate, true);
    }

    /**
     * The string is parsed into a JSONObject before delegating. A parse failure is printed and the
     * event is dropped.
     */
    public static void trackJsonString(String tag, String params, boolean immediate) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, ""));
        try {
            trackObject(tag, new JSONObject(params), immediate);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void trackValue(String tag, String value) {
        trackLabel(tag, value, false);
    }

    public static void trackLabel(String tag, String value, boolean immediate) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // The value may be null or empty; only the tag is checked.
        TrackEvent event = new LabelEvent(tag, value);
        dispatchEvent(decode(new byte[]{}, ""), event, immediate);
    }

    public static void trackAction(String tag, String value) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, "") + tag);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        TrackEvent event = new ActionEvent(tag, value);
        dispatchEvent(decode(new byte[]{}, ""), event, true);
    }

    /**
     * Before init this returns silently, unlike the tracking methods, which log an error.
     */
    public static void flush() {
        if (delegate == null) {
            return;
        }
        delegate.resetAndFlush();
    }

    public static void trackMap(String tag, Map<String, Object> params, boolean immediate, boolean dispose) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // params is passed through unchecked, so null is allowed here, as checkPendingSessionData
        // relies on.
        TrackEvent event = new MapEvent(tag, params);
        dispatchEvent(decode(new byte[]{}, ""), event, immediate);
    }

    /**
     * Unlike the other track methods, there is no empty-tag check, so an empty or null tag still
     * reaches JsonEvent.
     */
    public static void trackObject(String tag, JSONObject params, boolean immediate) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, ""));
        TrackEvent event = new JsonEvent(tag, params);
        dispatchEvent(decode(new byte[]{}, ""), event, immediate);
    }

    /**
     * A delay of zero or less, or an empty key or value, is rejected. The task itself is posted
     * without delay; the delay value is handed to DelayedStoreTask.
     */
    public static void trackDelayed(long delay, String key, String value) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        if (delay <= 0 || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, ""));
        DelayedStoreTask task = new DelayedStoreTask(delay, key, value);
        AppContext.getHandler().post(task);
    }

    /**
     * Same checks as trackDelayed except for the delay. The store runs later on the AppContext
     * handler, not on the caller's thread.
     */
    public static void trackAsync(String key, String value) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, ""));
        StoreValueTask task = new StoreValueTask(key, value);
        AppContext.getHandler().post(task);
    }

    /**
     * AppContext.init runs on every call. The rest runs only while the delegate is null, so a
     * second call after success keeps the first account key and delegate. If creating the
     * ReportManager throws, the delegate stays null, and a later call repeats the whole setup,
     * including a new SessionTracker.
     */
    public static void init(Application application, String accountKey) {
        AppContext.init(application);
        if (delegate == null) {
            ReportConfig.setAccountKey(accountKey);
            Log.v(TAG, decode(new byte[]{}, "") + accountKey);
            AppUtils.setLong(AppContext.getContext(), decode(new byte[]{}, ""), System.currentTimeMillis());
            try {
                lifecycle = new SessionTracker();
                lifecycle.initialize(application, new AnalyticsListener());
            } catch (Exception e) { }
            try {
                // Both branches construct ReportManager the same way; they differ only in the
                // logged message.
                if (isPlaceholderKey()) {
                    delegate = new ReportManager();
                    Log.v(TAG, decode(new byte[]{}, "") + accountKey);
                } else {
                    delegate = new ReportManager();
                    Log.v(TAG, decode(new byte[]{}, "") + accountKey);
                }
            } catch (Exception e) { }
        }
    }

    /**
     * Exceptions from AdjustTracker are printed and swallowed, so a revenue lookup failure never
     * reaches the tracking caller.
     */
    private static void trackEvent(String tag) {
        try {
            AdjustTracker.trackSimpleRevenueByKey(tag);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Uses the stored account key when one exists, and the built-in fallback only when it is null
     * or empty.
     */
    public static void initWithDefaultKey(Application application) {
        String accountKey = ReportConfig.getAccountKey();
        if (TextUtils.isEmpty(accountKey)) accountKey = decode(new byte[]{}, "");
        init(application, accountKey);
    }

    public static void setup(Application application) {
        initWithDefaultKey(application);
    }

    /**
     * This alias and putString both become label events; trackEvent(String, JSONObject, boolean)
     * and putJson both become JSON events.
     */
    public static void setUserProperty(String key, String value, boolean immediate) {
        trackLabel(key, value, immediate);
    }

    public static void trackEvent(String tag, JSONObject params, boolean immediate) {
        trackObject(tag, params, immediate);
    }

    public static void putString(String key, String value, boolean immediate) {
        trackLabel(key, value, immediate);
    }

    public static void putJson(String key, JSONObject value, boolean immediate) {
        trackObject(key, value, immediate);
    }

    /**
     * Despite its name, this registers nothing: it sends a queued map event.
     */
    public static void addListener(String tag, HashMap<String, Object> params) {
        trackMapEvent(tag, params);
    }

    public static void trackCount(String tag, int count) {
        trackIntEvent(tag, count, false);
    }

    /**
     * After the count event is dispatched, the revenue call runs for every non-empty tag, not only
     * for suffixed ones as in trackPageEvent.
     */
    public static void trackIntEvent(String tag, int count, boolean immediate) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, "") + tag);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        TrackEvent event = new CountEvent(tag, count);
        dispatchEvent(decode(new byte[]{}, ""), event, immediate);
        trackEvent(tag);
    }

    /**
     * One call produces two events: a JSON payload queued through sendEventPayload, then an
     * immediate DetailEvent with all six extras. The log line includes only extra1 and extra5.
     */
    public static void trackEventFullExt(String name, String category, String param, String type, String label, double value, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, "") + name + decode(new byte[]{}, "") + category + decode(new byte[]{}, "") + label + decode(new byte[]{}, "") + value + decode(new byte[]{}, "") + extra1 + decode(new byte[]{}, "") + extra5);
        sendEventPayload(category, label, value, extra1, extra2, extra3, extra4, extra5, extra6);
        TrackEvent event = new DetailEvent(name, category, param, type, label, value, extra1, extra2, extra3, extra4, extra5, extra6);
        dispatch(decode(new byte[]{}, ""), event);
    }

    public static void trackMapEvent(String tag, Map<String, Object> params) {
        trackMapEvent(tag, params, false);
    }

    /**
     * The public dispatch entry point always sends immediately.
     */
    public static void dispatch(String type, TrackEvent event) {
        dispatchEvent(type, event, true);
    }

    /**
     * Reads the field once into a local so the null check and addEvent use the same reference.
     */
    private static void dispatchEvent(String type, TrackEvent event, boolean immediate) {
        ReportListener delegate = Tracker.delegate;
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        delegate.addEvent(type, event, immediate);
    }

    /**
     * Builds a nested object: detail holds the nine values and payload wraps it with a fixed
     * entry. org.json's put removes the key for a null value, so null extras are simply left out.
     * A NaN or infinite value makes put throw JSONException. That drops the whole payload, but the
     * caller still dispatches its DetailEvent.
     */
    private static void sendEventPayload(String category, String label, double value, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6) {
        try {
            JSONObject payload = new JSONObject();
            JSONObject detail = new JSONObject();
            detail.put(decode(new byte[]{}, ""), label);
            detail.put(decode(new byte[]{}, ""), category);
            detail.put(decode(new byte[]{}, ""), extra1);
            detail.put(decode(new byte[]{}, ""), extra2);
            detail.put(decode(new byte[]{}, ""), extra3);
            detail.put(decode(new byte[]{}, ""), extra4);
            detail.put(decode(new byte[]{}, ""), value);
            detail.put(decode(new byte[]{}, ""), extra5);
            detail.put(decode(new byte[]{}, ""), extra6);
            payload.put(decode(new byte[]{}, ""), decode(new byte[]{}, ""));
            payload.put(decode(new byte[]{}, ""), detail);
            sendEvent(decode(new byte[]{}, ""), payload);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * The float is widened to double, so for example 0.1f arrives as 0.10000000149011612. extra1
     * to extra4 are passed as null.
     */
    public static void trackEventFloat(String name, String category, String param, String type, String label, float value) {
        trackEventDetailFull(name, category, param, type, label, value, null, null, null, null);
    }

    /**
     * extra5 and extra6 are passed as null, so the JSON payload omits them. The DetailEvent is
     * built with the ten-argument constructor.
     */
    public static void trackEventDetailFull(String name, String category, String param, String type, String label, double value, String extra1, String extra2, String extra3, String extra4) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, "") + name + decode(new byte[]{}, "") + category + decode(new byte[]{}, "") + label + decode(new byte[]{}, "") + value);
        sendEventPayload(category, label, value, extra1, extra2, extra3, extra4, null, null);
        TrackEvent event = new DetailEvent(name, category, param, type, label, value, extra1, extra2, extra3, extra4);
        dispatch(decode(new byte[]{}, ""), event);
    }

    /**
     * The requested value is logged before the delegate check, so it appears in the log even when
     * there is no delegate to apply it.
     */
    public static void setLogEnabled(boolean enabled) {
        Log.v(TAG, decode(new byte[]{}, "") + enabled);
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        delegate.setEnabled(enabled);
    }
    public static void setReserved(boolean reserved) {
    }

    public static boolean isPlaceholderKey() {
        return ReportConfig.isPlaceholderKey();
    }

    /**
     * The params key is added only when params is non-null. Any JSON failure is printed and
     * nothing is sent.
     */
    public static void sendJsonEvent(String eventName, JSONObject params) {
        try {
            JSONObject event = new JSONObject();
            event.put(decode(new byte[]{}, ""), eventName);
            if (params != null) {
                event.put(decode(new byte[]{}, ""), params);
            }
            sendEvent(decode(new byte[]{}, ""), event);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Always queued (immediate is false), and reaches the delegate only if it exists.
     */
    public static void sendEvent(String tag, JSONObject params) {
        trackObject(tag, params, false);
    }

    public static String getDeviceId() {
        return DeviceInfo.getDeviceId(AppContext.getContext());
    }

    // The device's advertising id, kept for the tracker
    public static void setAdvertisingId(String id) {
        advertisingId = id;
    }
}
