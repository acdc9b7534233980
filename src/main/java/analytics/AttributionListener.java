/*
 * Receives attribution updates from the Adjust SDK, records the attributed network, forwards the
 * update to an optional listener on AdjustTracker and reports the whole attribution as a tracked
 * event. The two stages sit in separate try blocks, so a failure while saving the network does not
 * stop the event. initTime, set at construction, is the start point for measuring how long
 * attribution took.
 */
package analytics;

import app.sysinfo.AppUtils;

import app.device.Tracker;

import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import org.json.JSONObject;

import network.StringCodec.StringDecoder;

class AttributionListener implements OnAttributionChangedListener {
    /**
     * Wall-clock milliseconds taken when the listener was built; subtracted from the current time
     * in onAttributionChanged.
     */
    final long initTime;

    AttributionListener(long initTime) {
        this.initTime = initTime;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adjustAttribution.network);
        try {
            // A null or empty network skips all network bookkeeping, but the update is still
            // forwarded and the event is still sent.
            if (!TextUtils.isEmpty(adjustAttribution.network)) {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adjustAttribution.network);
                // The raw network is saved on every non-empty update and overwrites any earlier
                // value.
                AppUtils.setString(AdjustContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), adjustAttribution.network);
                String lowerCase = adjustAttribution.network.toLowerCase();
                // The second key is written only when the lowercased network is not blocked by
                // AdjustTracker and nothing is stored there yet, so this listener keeps the first
                // accepted network and never replaces it.
                if (!TextUtils.isEmpty(lowerCase) && !AdjustTracker.isBlocked(lowerCase) && TextUtils.isEmpty(AppUtils.getString(AdjustContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), ""))) {
                    AppUtils.setString(AdjustContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), adjustAttribution.network);
                    // The same first accepted network is also set as a user property.
                    Tracker.setUserProperty(StringDecoder.decode(new byte[]{}, ""), adjustAttribution.network, true);
                }
            }
            // Forwarding happens after the local bookkeeping, so the receiver sees the stored
            // network already updated.
            if (AdjustTracker.onAttributionChangedListener != null) {
                AdjustTracker.onAttributionChangedListener.onAttributionChanged(adjustAttribution);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            JSONObject attributionJson = new JSONObject();
            // Each field goes through PrefsUtils, which catches and prints JSON errors, so one bad
            // field does not stop the rest.
            PrefsUtils.putJsonString(attributionJson, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.trackerName);
            PrefsUtils.putJsonString(attributionJson, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.trackerToken);
            PrefsUtils.putJsonString(attributionJson, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.adgroup);
            PrefsUtils.putJsonString(attributionJson, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.network);
            PrefsUtils.putJsonString(attributionJson, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.campaign);
            PrefsUtils.putJsonString(attributionJson, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.clickLabel);
            PrefsUtils.putJsonString(attributionJson, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.creative);
            PrefsUtils.putJsonString(attributionJson, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.costType);
            PrefsUtils.putJsonString(attributionJson, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.adid);
            PrefsUtils.putJsonString(attributionJson, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.costCurrency);
            PrefsUtils.putJsonString(attributionJson, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.fbInstallReferrer);
            // costAmount goes through putJsonValue, which leaves out a NaN Double instead of
            // writing it.
            PrefsUtils.putJsonValue(attributionJson, StringDecoder.decode(new byte[]{}, ""), adjustAttribution.costAmount);
            long attributionDelay = System.currentTimeMillis() - initTime;
            // The delay is saved only when it is positive. For example, an initTime of 1000 and a
            // current time of 4000 give 3000, which is saved. A clock set back that gives -500 is
            // not saved, but it still goes into the event.
            if (attributionDelay > 0) {
                AppUtils.setLong(AdjustContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), attributionDelay);
            }
            JSONObject eventJson = new JSONObject();
            PrefsUtils.putJsonLong(eventJson, StringDecoder.decode(new byte[]{}, ""), attributionDelay);
            PrefsUtils.putJsonValue(eventJson, StringDecoder.decode(new byte[]{}, ""), attributionJson);
            // The event carries the delay and the nested attribution object.
            Tracker.trackEvent(StringDecoder.decode(new byte[]{}, ""), eventJson, true);
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }
    }
}
