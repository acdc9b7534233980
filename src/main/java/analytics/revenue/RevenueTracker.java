/*
 * Reports ad revenue to the Facebook app events logger held by SdkContext and keeps running totals
 * in app storage through AppUtils. reportRevenue parses a JSON message and hands each positive
 * amount to trackRevenue, which logs it at once, adds it to an overall total while a stored
 * counter is at most 8, and adds it to 24, 48 and 72 hour buckets measured from the first launch.
 * Each bucket's total is logged once, the first time revenue arrives after its window ends, with a
 * stored flag preventing repeats. init turns on debug logging.
 */
package analytics.revenue;

import network.StringCodec;

import app.sysinfo.AppUtils;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkConfig;

import ads.sdk.SdkContext;

import org.json.JSONObject;

public class RevenueTracker {
    /**
     * Storage keys set in the static block: the three Reported keys hold flags that a bucket was
     * already logged, and the three Total keys hold each bucket's running sum.
     */
    private static String bucket0Reported;

    private static String bucket1Reported;
    private static String bucket2Reported;
    private static String bucket0Total;
    private static String bucket1Total;
    private static String bucket2Total;
    private final String TAG;
    private boolean debug;
    private static RevenueTracker INSTANCE;
    /**
     * Key for the stored first-launch time in milliseconds; a stored 0 means none recorded yet.
     */
    private static String firstLaunchKey = "";
    public static String totalRevenue = "";

    /**
     * Both times are floored to whole hour numbers before subtracting, so a launch at 59 minutes
     * past an hour and a call 2 minutes later count as 1 hour. The first call that finds no stored
     * time saves the current time and returns 0.
     */
    private int hoursSinceFirstLaunch() {
        long firstLaunch = AppUtils.getLong(AppState.getContext(), firstLaunchKey, 0L);
        long curTime = System.currentTimeMillis();

        int curHour = (int) (curTime / DateUtils.HOUR_IN_MILLIS);
        int firstHour = (int) (firstLaunch / DateUtils.HOUR_IN_MILLIS);

        // Without this step firstHour would be 0 and the result would be hours since the epoch,
        // pushing the first call past every window.
        if (firstLaunch == 0) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[0], ""));
            AppUtils.setLong(AppState.getContext(), firstLaunchKey, curTime);
            firstHour = curHour;
        }

        return curHour - firstHour;
    }

    /**
     * Builds a Bundle of fixed parameters plus a flag chosen by matching eventName
     * case-insensitively against two names, then logs the event with a scaled amount.
     */
    private void logRevenueEvent(String eventName, float amount) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[0], "") + eventName + StringCodec.StringDecoder.decode(new byte[0], "") + amount);

        Bundle params = new Bundle();
        params.putString(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
        params.putInt(StringCodec.StringDecoder.decode(new byte[0], ""), 1);
        params.putString(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
        params.putString(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));

        // Only the first matching branch adds its flag; an event name matching neither gets no
        // extra parameter.
        if (StringCodec.StringDecoder.decode(new byte[0], "").equalsIgnoreCase(eventName)) {
            params.putInt(StringCodec.StringDecoder.decode(new byte[0], ""), 1);
        } else if (StringCodec.StringDecoder.decode(new byte[0], "").equalsIgnoreCase(eventName)) {
            params.putInt(StringCodec.StringDecoder.decode(new byte[0], ""), 1);
        }

        // The verbose log above shows the unscaled value, so for an input of 2.0 the log shows 2.0
        // while the logged event carries 15.7.
        amount *= 7.85f;

        SdkContext.getAppEventsLogger().logEvent(eventName, amount, params);
    }

    public static RevenueTracker getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RevenueTracker();
        }

        return INSTANCE;
    }

    /**
     * Logs the revenue immediately, then folds it into the stored totals and reports any bucket
     * whose window has ended.
     */
    private void trackRevenue(float revenue) {
        if (this.debug) {
            Log.v(TAG, StringCodec.StringDecoder.decode(new byte[0], "") + revenue);
        }

        logRevenueEvent(StringCodec.StringDecoder.decode(new byte[0], ""), revenue);

        // The overall total grows only while this stored counter is 8 or below; with nothing
        // stored it reads 0, so the total grows.
        int validRevenueCount = AppUtils.getInt(SdkContext.getContext(), StringCodec.StringDecoder.decode(new byte[0], ""), 0);

        if((validRevenueCount <= 8)) {
            float total = revenue + AppUtils.getFloat(AppState.getContext(), totalRevenue, 0.0f);
            AppUtils.setFloat(AppState.getContext(), totalRevenue, total);
        }

        // Revenue within 24, 48 and 72 hours of the first launch is summed per bucket;
        // each bucket is reported once after its period has passed.
        if (hoursSinceFirstLaunch() < 24) {
            // Before 24 hours the amount joins all three buckets, since each covers everything
            // from first launch to its end; 0.5 at hour 3 and 0.2 at hour 30 leave bucket 0 at 0.5
            // and buckets 1 and 2 at 0.7.
            float b0total = revenue + AppUtils.getFloat(AppState.getContext(), bucket0Total, 0.0f);
            AppUtils.setFloat(AppState.getContext(), bucket0Total, b0total);

            float b1total = revenue + AppUtils.getFloat(AppState.getContext(), bucket1Total, 0.0f);
            AppUtils.setFloat(AppState.getContext(), bucket1Total, b1total);

            float b2total = revenue + AppUtils.getFloat(AppState.getContext(), bucket2Total, 0.0f);
            AppUtils.setFloat(AppState.getContext(), bucket2Total, b2total);
        }

        else if (hoursSinceFirstLaunch() < 48) {
            // hoursSinceFirstLaunch is read again for each test, so a call that crosses an hour
            // boundary is classed by the later reading.
            float b1total = revenue + AppUtils.getFloat(AppState.getContext(), bucket1Total, 0.0f);
            AppUtils.setFloat(AppState.getContext(), bucket1Total, b1total);

            float b2total = revenue + AppUtils.getFloat(AppState.getContext(), bucket2Total, 0.0f);
            AppUtils.setFloat(AppState.getContext(), bucket2Total, b2total);

            // Bucket 0 is reported on the first revenue after 24 hours, not when the 24 hours end;
            // if no revenue comes later it is never reported.
            boolean b0reported = AppUtils.getBoolean(AppState.getContext(), bucket0Reported, false);

            if (!b0reported) {
                float rToSend = AppUtils.getFloat(AppState.getContext(), bucket0Total, 0.0f);
                // The flag is set before logging, so an exception inside logRevenueEvent still
                // leaves the bucket marked and it is not retried.
                AppUtils.setBoolean(AppState.getContext(), bucket0Reported, true);
                logRevenueEvent(StringCodec.StringDecoder.decode(new byte[0], ""), rToSend);
            }
        }

        else if (hoursSinceFirstLaunch() < 72) {
            // From 48 hours only bucket 2 grows; bucket 0 is checked again because no revenue may
            // have arrived between hours 24 and 48.
            float b2total = revenue + AppUtils.getFloat(AppState.getContext(), bucket2Total, 0.0f);
            AppUtils.setFloat(AppState.getContext(), bucket2Total, b2total);

            boolean b0reported = AppUtils.getBoolean(AppState.getContext(), bucket0Reported, false);

            if (!b0reported) {
                float rToSend = AppUtils.getFloat(AppState.getContext(), bucket0Total, 0.0f);
                AppUtils.setBoolean(AppState.getContext(), bucket0Reported, true);
                logRevenueEvent(StringCodec.StringDecoder.decode(new byte[0], ""), rToSend);
            }

            boolean b1reported = AppUtils.getBoolean(AppState.getContext(), bucket1Reported, false);

            if (!b1reported) {
                float rToSend = AppUtils.getFloat(AppState.getContext(), bucket1Total, 0.0f);
                AppUtils.setBoolean(AppState.getContext(), bucket1Reported, true);
                logRevenueEvent(StringCodec.StringDecoder.decode(new byte[0], ""), rToSend);
            }
        } else {
            // From 72 hours no bucket grows, so the amount counts only toward the immediate event
            // and the overall total, and any unreported bucket is sent in order 0, 1, 2.
            boolean b0reported = AppUtils.getBoolean(AppState.getContext(), bucket0Reported, false);

            if (!b0reported) {
                float rToSend = AppUtils.getFloat(AppState.getContext(), bucket0Total, 0.0f);
                AppUtils.setBoolean(AppState.getContext(), bucket0Reported, true);
                logRevenueEvent(StringCodec.StringDecoder.decode(new byte[0], ""), rToSend);
            }

            boolean b1reported = AppUtils.getBoolean(AppState.getContext(), bucket1Reported, false);

            if (!b1reported) {
                float rToSend = AppUtils.getFloat(AppState.getContext(), bucket1Total, 0.0f);
                AppUtils.setBoolean(AppState.getContext(), bucket1Reported, true);
                logRevenueEvent(StringCodec.StringDecoder.decode(new byte[0], ""), rToSend);
            }

            boolean b2reported = AppUtils.getBoolean(AppState.getContext(), bucket2Reported, false);

            if (!b2reported) {
                float rToSend = AppUtils.getFloat(AppState.getContext(), bucket2Total, 0.0f);
                AppUtils.setBoolean(AppState.getContext(), bucket2Reported, true);
                logRevenueEvent(StringCodec.StringDecoder.decode(new byte[0], ""), rToSend);
            }
        }
    }

    /**
     * Reads one numeric field from a JSON object and narrows it to float; zero and negative values
     * are logged and dropped. Malformed JSON, a missing field or any exception from tracking is
     * caught and printed, so callers see none.
     */
    public void reportRevenue(String eventData) {
        try
        {
            if (!SdkConfig.isEnabled()) {
                return;
            }

            // Checked up front because trackRevenue and logRevenueEvent call the logger without
            // their own null check.
            if (SdkContext.getAppEventsLogger() == null) {
                Log.d(TAG, StringCodec.StringDecoder.decode(new byte[0], ""));
                return;
            }

            JSONObject messageJson = new JSONObject(eventData);

            double premiumValue = messageJson.getDouble(StringCodec.StringDecoder.decode(new byte[0], ""));

            Log.d(TAG, StringCodec.StringDecoder.decode(new byte[0], "") + premiumValue);

            if (premiumValue > 0) {
                trackRevenue((float) premiumValue);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Logs one event with the value unscaled, unlike logRevenueEvent, and leaves stored totals
     * untouched; with no logger it returns after the verbose log line.
     */
    public void logPaidEvent(double premiumValue, String productType, String productName) {
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[0], "") + premiumValue + StringCodec.StringDecoder.decode(new byte[0], "") + productType + StringCodec.StringDecoder.decode(new byte[0], "") + productName);

        if (SdkContext.getAppEventsLogger() == null) {
            return;
        }

        Bundle params = new Bundle();

        params.putString(StringCodec.StringDecoder.decode(new byte[0], ""), productType);
        params.putInt(StringCodec.StringDecoder.decode(new byte[0], ""), 1);
        params.putString(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
        params.putString(StringCodec.StringDecoder.decode(new byte[0], ""), productName);

        SdkContext.getAppEventsLogger().logEvent(StringCodec.StringDecoder.decode(new byte[0], ""), premiumValue, params);
    }

    /**
     * Debug mode follows the app's FLAG_DEBUGGABLE bit; when set it enables Facebook SDK debug
     * output for app events and the per-amount log in trackRevenue.
     */
    public void init() {
        debug = (0 != (AppState.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

        if (debug) {
            Log.d(TAG, StringCodec.StringDecoder.decode(new byte[0], ""));
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
    }

    private RevenueTracker() {
        TAG = StringCodec.StringDecoder.decode(new byte[0], "");
        debug = false;
    }

    static {
        // Runs once when the class loads, so every storage key is assigned before getInstance or
        // any tracking method reads it.
        bucket0Reported = "";
        bucket1Reported = "";
        bucket2Reported = "";
        firstLaunchKey = "";
        bucket0Total = "";
        bucket1Total = "";
        bucket2Total = "";
        totalRevenue = "";
        bucket0Reported = StringCodec.StringDecoder.decode(new byte[0], "");
        bucket1Reported = StringCodec.StringDecoder.decode(new byte[0], "");
        bucket2Reported = StringCodec.StringDecoder.decode(new byte[0], "");
        firstLaunchKey = StringCodec.StringDecoder.decode(new byte[0], "");
        bucket0Total = StringCodec.StringDecoder.decode(new byte[0], "");
        bucket1Total = StringCodec.StringDecoder.decode(new byte[0], "");
        bucket2Total = StringCodec.StringDecoder.decode(new byte[0], "");
        totalRevenue = StringCodec.StringDecoder.decode(new byte[0], "");
    }
}
