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
    static ReportListener delegate;
    private static SessionTracker lifecycle;
    static String advertisingId;

    public static void checkPendingSessionData(Context active) {
        if (lifecycle != null) {
            lifecycle.start(active);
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

    public static void init() {
    }

    public static void trackJson(String tag, String json) {
        trackJsonString(tag, json, false);
    }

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
        if (tag.endsWith(decode(new byte[]{}, ""))) {
            trackEvent(tag);
        }
    }

    public static void trackEventDetail(String inputTable, String property, String paramName, String dataType, String cls, double dclsid) {
        trackEventDetailFull(inputTable, property, paramName, dataType, cls, dclsid, null, null, null, null);
    }

    public static void trackMapEvent(String tag, Map<String, Object> params, boolean immediate) {
        trackMap(tag, params, immediate, true);
    }

    public static void trackJsonString(String tag, String params, boolean cls) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, ""));
        try {
            trackObject(tag, new JSONObject(params), cls);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void trackValue(String dispatchutils, String message) {
        trackLabel(dispatchutils, message, false);
    }

    public static void trackLabel(String dispatchutils, String message, boolean bool) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(dispatchutils)) {
            return;
        }
        TrackEvent event = new LabelEvent(dispatchutils, message);
        dispatchEvent(decode(new byte[]{}, ""), event, bool);
    }

    public static void trackAction(String inputTable, String param) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, "") + inputTable);
        if (TextUtils.isEmpty(inputTable)) {
            return;
        }
        TrackEvent event = new ActionEvent(inputTable, param);
        dispatchEvent(decode(new byte[]{}, ""), event, true);
    }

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
        TrackEvent event = new MapEvent(tag, params);
        dispatchEvent(decode(new byte[]{}, ""), event, immediate);
    }

    public static void trackObject(String tag, JSONObject params, boolean immediate) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, ""));
        TrackEvent event = new JsonEvent(tag, params);
        dispatchEvent(decode(new byte[]{}, ""), event, immediate);
    }

    public static void trackDelayed(long timeout, String configPreset, String roiIndex) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        if (timeout <= 0 || TextUtils.isEmpty(configPreset) || TextUtils.isEmpty(roiIndex)) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, ""));
        SessionSaveTask task = new SessionSaveTask(timeout, configPreset, roiIndex);
        AppContext.getHandler().post(task);
    }

    public static void trackAsync(String configPreset, String roiIndex) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.isEmpty(configPreset) || TextUtils.isEmpty(roiIndex)) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, ""));
        SessionStoreTask task = new SessionStoreTask(configPreset, roiIndex);
        AppContext.getHandler().post(task);
    }

    public static void init(Application activity, String format) {
        AppContext.init(activity);
        if (delegate == null) {
            ReportConfig.setAccountKey(format);
            Log.v(TAG, decode(new byte[]{}, "") + format);
            AppUtils.setLong(AppContext.getContext(), decode(new byte[]{}, ""), System.currentTimeMillis());
            try {
                lifecycle = new SessionTracker();
                lifecycle.initialize(activity, new AnalyticsListener());
            } catch (Exception e) { }
            try {
                if (checkEnabled()) {
                    delegate = new ReportManager();
                    Log.v(TAG, decode(new byte[]{}, "") + format);
                } else {
                    delegate = new ReportManager();
                    Log.v(TAG, decode(new byte[]{}, "") + format);
                }
            } catch (Exception e) { }
        }
    }

    private static void trackEvent(String string) {
        try {
            AdjustTracker.trackSimpleRevenueByKey(string);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void initWithDefaultKey(Application activity) {
        String format = ReportConfig.getAccountKey();
        if (TextUtils.isEmpty(format)) format = decode(new byte[]{}, "");
        init(activity, format);
    }

    public static void setup(Application application) {
        initWithDefaultKey(application);
    }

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

    public static void addListener(String tag, HashMap<String, Object> params) {
        trackMapEvent(tag, params);
    }

    public static void trackCount(String tag, int count) {
        trackIntEvent(tag, count, false);
    }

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

    public static void trackEventFullExt(String inputTable, String string, String param, String value, String cls, double dclsid, String extparam1, String extparam2, String extparam3, String extparam4, String extparam5, String push) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, "") + inputTable + decode(new byte[]{}, "") + string + decode(new byte[]{}, "") + cls + decode(new byte[]{}, "") + dclsid + decode(new byte[]{}, "") + extparam1 + decode(new byte[]{}, "") + extparam5);
        sendEventPayload(string, cls, dclsid, extparam1, extparam2, extparam3, extparam4, extparam5, push);
        TrackEvent event = new DetailEvent(inputTable, string, param, value, cls, dclsid, extparam1, extparam2, extparam3, extparam4, extparam5, push);
        dispatch(decode(new byte[]{}, ""), event);
    }

    public static void trackMapEvent(String tag, Map<String, Object> params) {
        trackMapEvent(tag, params, false);
    }

    public static void dispatch(String dispatchutils, TrackEvent delegate2) {
        dispatchEvent(dispatchutils, delegate2, true);
    }

    private static void dispatchEvent(String dispatchutils, TrackEvent delegate2, boolean bool) {
        ReportListener delegate = Tracker.delegate;
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        delegate.addEvent(dispatchutils, delegate2, bool);
    }

    private static void sendEventPayload(String inputTable, String param, double value, String extparam1, String extparam2, String extparam3, String extparam4, String extparam5, String size) {
        try {
            JSONObject jSONObject = new JSONObject();
            JSONObject json1 = new JSONObject();
            json1.put(decode(new byte[]{}, ""), param);
            json1.put(decode(new byte[]{}, ""), inputTable);
            json1.put(decode(new byte[]{}, ""), extparam1);
            json1.put(decode(new byte[]{}, ""), extparam2);
            json1.put(decode(new byte[]{}, ""), extparam3);
            json1.put(decode(new byte[]{}, ""), extparam4);
            json1.put(decode(new byte[]{}, ""), value);
            json1.put(decode(new byte[]{}, ""), extparam5);
            json1.put(decode(new byte[]{}, ""), size);
            jSONObject.put(decode(new byte[]{}, ""), decode(new byte[]{}, ""));
            jSONObject.put(decode(new byte[]{}, ""), json1);
            sendEvent(decode(new byte[]{}, ""), jSONObject);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void trackEventFloat(String inputTable, String string, String param, String value, String cls, float floating) {
        trackEventDetailFull(inputTable, string, param, value, cls, floating, null, null, null, null);
    }

    public static void trackEventDetailFull(String inputTable, String string, String param, String value, String cls, double dclsid, String extparam1, String extparam2, String extparam3, String extparam4) {
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, decode(new byte[]{}, "") + inputTable + decode(new byte[]{}, "") + string + decode(new byte[]{}, "") + cls + decode(new byte[]{}, "") + dclsid);
        sendEventPayload(string, cls, dclsid, extparam1, extparam2, extparam3, extparam4, null, null);
        TrackEvent event = new DetailEvent(inputTable, string, param, value, cls, dclsid, extparam1, extparam2, extparam3, extparam4);
        dispatch(decode(new byte[]{}, ""), event);
    }

    public static void setLogEnabled(boolean bool) {
        Log.v(TAG, decode(new byte[]{}, "") + bool);
        if (delegate == null) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return;
        }
        delegate.setEnabled(bool);
    }
    public static void setReserved(boolean bool) {
    }

    public static boolean checkEnabled() {
        return ReportConfig.isPlaceholderKey();
    }

    public static void sendJsonEvent(String eventName, JSONObject params) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(decode(new byte[]{}, ""), eventName);
            if (params != null) {
                jSONObject.put(decode(new byte[]{}, ""), params);
            }
            sendEvent(decode(new byte[]{}, ""), jSONObject);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void sendEvent(String path, JSONObject iconjson) {
        trackObject(path, iconjson, false);
    }

    public static String getDeviceId() {
        return DeviceInfo.getDeviceId(AppContext.getContext());
    }

    // The device's advertising id, kept for the tracker
    public static void setAdvertisingId(String id) {
        advertisingId = id;
    }
}
