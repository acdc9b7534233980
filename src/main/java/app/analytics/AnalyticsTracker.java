/*
 * Turns ad revenue reports into persisted daily running sums and sends derived events to Firebase
 * Analytics and AdjustTracker. init must run first, because it creates the Firebase handle, sets
 * the debug flag and fills the weight table. setConfig supplies the thresholds, and trackEvent
 * does nothing beyond raw logging until a config string has been stored. Each positive revenue
 * passes through accumulate, which clears the stored sums when the day rolls over and then updates
 * three stores in turn: the day total checked against thresholds, a sub-cent pending sum, and one
 * weighted sum per weight key. All sums live in AppUtils float preferences, so they survive
 * restarts.
 */
package app.analytics;

import network.StringCodec.StringDecoder;
import app.sysinfo.AppUtils;

import analytics.AdjustTracker;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AnalyticsTracker {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private static AnalyticsTracker INSTANCE = null;

    /**
     * Maps each key to a revenue multiplier, filled with five entries by init. Each key also names
     * its own stored sum through prefixedKey and ends its event name.
     */
    private final Map<String, Double> weights = new HashMap<>();
    
    private FirebaseAnalytics firebase = null;

    /**
     * Stays all 0.0 until parseThresholds succeeds. Revenue must be positive to be added, so a day
     * total starting at 0 never satisfies oldSum < 0 and zero thresholds never fire.
     */
    private double[] thresholds = new double[5];

    /**
     * A non-empty value here is the gate that lets trackEvent accumulate revenue. It is kept even
     * when parsing fails, so earlier or zero thresholds stay in use.
     */
    private String configJson = "";
    
    /**
     * Set by init from the app's debuggable flag, and only used to turn on verbose Log.v output.
     */
    private boolean debug = false;

    /**
     * Creates the instance lazily on first call, with no locking.
     */
    public static AnalyticsTracker getInstance() {
        if (INSTANCE == null) INSTANCE = new AnalyticsTracker();
        return INSTANCE;
    }

    private AnalyticsTracker() {
    }

    /**
     * Ignores empty input and one fixed decoded value, so neither can overwrite an earlier config.
     */
    public void setConfig(String jsonConfig) {
        if (!isEnabled()) return;
        if (debug)
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + jsonConfig);
        if (!TextUtils.isEmpty(jsonConfig) && !TextUtils.equals(jsonConfig, StringDecoder.decode(new byte[]{}, ""))) {
            configJson = jsonConfig;
            parseThresholds(configJson);
        }
    }

    /**
     * The raw event is logged before the enabled and config checks, so it goes to Firebase even
     * when accumulation is skipped. getDouble throws if the revenue field is missing, and the
     * catch swallows that. Zero or negative revenue is dropped.
     */
    public void trackEvent(String revenueJson) {
        logRawEvent(revenueJson);
        if (!isEnabled()) return;
        if (TextUtils.isEmpty(configJson))
            return;
        try {
            JSONObject json = new JSONObject(revenueJson);
            double revenue = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
            if (revenue > 0)
                accumulate(revenue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calling init again puts the same five keys again, so weights still holds five entries.
     */
    public void init() {
        firebase = FirebaseAnalytics.getInstance(AppState.getContext());

        debug = (AppState.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        
        weights.put(StringDecoder.decode(new byte[]{}, ""), 0.9);
        weights.put(StringDecoder.decode(new byte[]{}, ""), 0.8);
        weights.put(StringDecoder.decode(new byte[]{}, ""), 0.7);
        weights.put(StringDecoder.decode(new byte[]{}, ""), 0.6);
        weights.put(StringDecoder.decode(new byte[]{}, ""), 0.5);
    }

    private boolean isEnabled() {
        return SdkConfig.isSupported();
    }

    /**
     * The reset runs before adding, so the revenue that triggers a rollover counts toward the new
     * day. Pending and weighted sums that are under threshold at that moment are zeroed without
     * being sent.
     */
    private void accumulate(double revenue) {
        if (!isEnabled()) return;
        if (debug)
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + revenue);
        if (rolloverDay()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            AppUtils.setFloat(AppState.getContext(), totalKey, 0f);
            AppUtils.setFloat(AppState.getContext(), pendingKey, 0f);
            for (String key : weights.keySet()) {
                String prefixedKey = prefixedKey(key);
                AppUtils.setFloat(AppState.getContext(), prefixedKey, 0f);
            }
        }

        accumulateTotal(revenue);
        flushPending(revenue);
        accumulateWeighted(revenue);
    }
    
    /**
     * optString yields an empty string and optDouble yields NaN for missing fields, so a partial
     * JSON still logs. Malformed JSON is caught.
     */
    private void logRawEvent(String revenueJson) {
        try {
            if(firebase == null) return;
            JSONObject json = new JSONObject(revenueJson);

            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, ""), json.optString(StringDecoder.decode(new byte[]{}, "")));
            bundle.putString(StringDecoder.decode(new byte[]{}, ""), json.optString(StringDecoder.decode(new byte[]{}, "")));
            bundle.putString(StringDecoder.decode(new byte[]{}, ""), json.optString(StringDecoder.decode(new byte[]{}, "")));
            bundle.putString(StringDecoder.decode(new byte[]{}, ""), json.optString(StringDecoder.decode(new byte[]{}, "")));
            bundle.putDouble(StringDecoder.decode(new byte[]{}, ""), json.optDouble(StringDecoder.decode(new byte[]{}, "")));
            bundle.putString(StringDecoder.decode(new byte[]{}, ""), json.optString(StringDecoder.decode(new byte[]{}, "")));
            firebase.logEvent(StringDecoder.decode(new byte[]{}, ""), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One large revenue can cross several thresholds, and each crossed index sends its own event.
     * For example, with thresholds 0.1, 0.2, 0.3, a step from 0.15 to 0.35 logs indexes 1 and 2.
     * The thresholds do not need to be sorted.
     */
    private void logThresholdCrossings(double oldSum, double newSum) {
        if(firebase == null) return;
        for (int i = 0; i < thresholds.length; i++) {
            if (oldSum < thresholds[i] && newSum >= thresholds[i]) {
                Bundle bundle = new Bundle();
                bundle.putDouble(StringDecoder.decode(new byte[]{}, ""), thresholds[i]);
                bundle.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                String name = "";
                switch (i) {
                    case 4: name = StringDecoder.decode(new byte[]{}, ""); break;
                    case 3: name = StringDecoder.decode(new byte[]{}, ""); break;
                    case 2: name = StringDecoder.decode(new byte[]{}, ""); break;
                    case 1: name = StringDecoder.decode(new byte[]{}, ""); break;
                    case 0: name = StringDecoder.decode(new byte[]{}, ""); break;
                }
                firebase.logEvent(eventName(name), bundle);
                if(debug)
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + name);
            }
        }
    }

    private void accumulateTotal(double revenue) {

        double oldSum = AppUtils.getFloat(AppState.getContext(), totalKey, 0f);

        // The sum is stored as a float, so the total keeps float precision. For example, 0.95
        // stored plus 0.1 gives 1.05 before rounding to float.
        float sum = (float) (oldSum + revenue);
        AppUtils.setFloat(AppState.getContext(), totalKey, sum);
        logThresholdCrossings(oldSum, sum);
    }

    /**
     * Sub-cent revenue builds up until it reaches 0.01 and is then sent as one amount. For
     * example, 0.004 and 0.004 are stored as 0.008, and a third 0.004 makes 0.012, which is sent,
     * and pending goes back to 0.
     */
    private void flushPending(double revenue) {
        float itemValue = (float) (AppUtils.getFloat(AppState.getContext(), pendingKey, 0f) + revenue);
        if (debug)
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + itemValue);
        if (itemValue >= 0.01f) {
            logRevenue(itemValue);
            AppUtils.setFloat(AppState.getContext(), pendingKey, 0f);
        } else {
            AppUtils.setFloat(AppState.getContext(), pendingKey, itemValue);
        }
    }

    /**
     * Each key keeps its own bucket of weight times revenue. With weight 0.5, two revenues of
     * 0.015 store 0.0075 and then send 0.015. A try per entry keeps one failure from stopping the
     * others. HashMap iteration order is unspecified. Without Firebase, this returns before any
     * bucket changes.
     */
    private void accumulateWeighted(double revenue) {
        if(firebase == null) return;
        for (Map.Entry<String, Double> entry : weights.entrySet()) {
            try {
                String adNetwork = entry.getKey();
                double weight = entry.getValue();
                String prefixedKey = prefixedKey(adNetwork);
                float itemValue = (float) (AppUtils.getFloat(AppState.getContext(), prefixedKey, 0f) + weight * revenue);
                if (debug)
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + itemValue);
                if (itemValue >= 0.01f) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble(StringDecoder.decode(new byte[]{}, ""), itemValue);
                    bundle.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                    firebase.logEvent(eventName(StringDecoder.decode(new byte[]{}, "") + adNetwork), bundle);
                    if (debug)
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + adNetwork);
                    AppUtils.setFloat(AppState.getContext(), prefixedKey, 0f);
                } else {
                    AppUtils.setFloat(AppState.getContext(), prefixedKey, itemValue);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Both the Firebase event and the Adjust call are skipped when firebase is null, but the
     * caller still resets pending.
     */
    private void logRevenue(double revenue) {
        if(firebase == null) return;
        Bundle bundle = new Bundle();
        bundle.putDouble(StringDecoder.decode(new byte[]{}, ""), revenue);
        bundle.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        firebase.logEvent(eventName(StringDecoder.decode(new byte[]{}, "")), bundle);
        if (debug)
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdjustTracker.trackRevenueByKey(StringDecoder.decode(new byte[]{}, ""), revenue, StringDecoder.decode(new byte[]{}, ""));
    }

    private String prefixedKey(String name) {
        return keyPrefix + name;
    }

    /**
     * Event names start with SdkConfig.getAuto() plus a fixed separator, so the same base name
     * differs by that value.
     */
    private String eventName(String name) {
        return SdkConfig.getAuto() + StringDecoder.decode(new byte[]{}, "") + name;
    }

    // Returns true once at least 24 hours have passed since the stored day start,
    // advancing the stored start by whole days (or to now on first use).
    private static boolean rolloverDay() {
        long start = AppUtils.getLong(AppState.getContext(), dayStartKey, 0L);

        long current = System.currentTimeMillis();

        // Both times are cut down to whole hours since the epoch before they are compared. A start
        // of 10:30 and a current time of 10:05 the next day count as 24 hours, even though only
        // 23h35m have passed.
        int startHours = (int) (start / DateUtils.HOUR_IN_MILLIS);
        int currentHours = (int) (current / DateUtils.HOUR_IN_MILLIS);

        int hoursPassed = currentHours - startHours;

        final int HOURS_IN_DAY = 24;

        if (hoursPassed >= HOURS_IN_DAY) {

            // Integer division drops the partial day, so the start moves forward by whole days and
            // keeps its hour boundary. For example, 50 hours passed moves it forward by 48.
            long diffTime = hoursPassed / HOURS_IN_DAY * HOURS_IN_DAY * DateUtils.HOUR_IN_MILLIS;
            long totalTime = start + diffTime;

            // With no stored start, hoursPassed is huge, so the first call returns true and fixes
            // the start at the current time.
            if (start == 0) totalTime = current;
            AppUtils.setLong(AppState.getContext(), dayStartKey, totalTime);

            return true;
        }

        return false;
    }

    /**
     * All five fields are read before any assignment. If one is missing, getDouble throws and
     * every existing threshold is kept.
     */
    private void parseThresholds(String configJson) {
        if (!isEnabled()) return;
        try {
            JSONObject json = new JSONObject(configJson);
            double threshold4 = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
            double threshold3 = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
            double threshold2 = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
            double threshold1 = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
            double threshold0 = json.getDouble(StringDecoder.decode(new byte[]{}, ""));

            thresholds[0] = threshold0;
            thresholds[1] = threshold1;
            thresholds[2] = threshold2;
            thresholds[3] = threshold3;
            thresholds[4] = threshold4;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Preference keys shared by every instance method, set in the static block below when the
     * class loads.
     */
    private static String keyPrefix            = "";
    private static String dayStartKey          = "";
    private static String totalKey             = "";
    private static String pendingKey           = "";
    
    static {
        keyPrefix = StringDecoder.decode(new byte[]{}, "");
        dayStartKey =           StringDecoder.decode(new byte[]{}, "");
        totalKey =              StringDecoder.decode(new byte[]{}, "");
        pendingKey =            StringDecoder.decode(new byte[]{}, "");
    }

    
}
