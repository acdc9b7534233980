/*
 * Turns MaxAd events into analytics and revenue reports. reportAdRevenue normalizes the ad's
 * network name and sends a detailed event through Tracker. It then calls sendEvent, which builds a
 * combined event name for AdjustTracker and CrashReporter, and when adType equals one decoded
 * value it also serializes revenue details to JSON for MediationManager.notifyListener.
 * trackAdRevenue is a separate path that sends an AdjustAdRevenue to Adjust only when
 * MediationManager.matchesReference() is true. The AdjustTracker, CrashReporter, JSON and Adjust
 * steps are each inside a try/catch, but name normalization and the Tracker call are not.
 */
package ads3;

import network.StringCodec;

import app.device.Tracker;

import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;

import org.json.JSONObject;

public class AdRevenueReporter {

    /**
     * Used only by the error log in normalizeNetworkName.
     */
    private static String TAG = StringCodec.StringDecoder.decode(new byte[]{}, "");

    /**
     * The event name is eventType, then a decoded middle string, then adFormat. The two sinks have
     * separate try blocks, so an exception from AdjustTracker is printed and CrashReporter still
     * runs.
     */
    private static void sendEvent(String eventType, String adFormat, String networkName) {

        doNothing(adFormat, eventType);
        String eventName = eventType + StringCodec.StringDecoder.decode(new byte[]{}, "") + adFormat;
        try {
            analytics.AdjustTracker.trackSimpleRevenueByKey(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // CrashReporter gets the application context from AppContext, plus the combined name
            // and the already normalized network name.
            ads.CrashReporter.trackValue(app.sdk.AppContext.getContext(), eventName, networkName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Maps a mediation network name to its reporting name; unknown names are logged and returned unchanged.
    public static String normalizeNetworkName(String raw) {
        // raw must be non-null, because toLowerCase is called on it directly. Lower-casing, which
        // uses the default locale, makes matching case-insensitive, but the fallback at the end
        // returns raw with its original casing.
        String key = raw.toLowerCase();
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }

        // Several branches accept two or three inputs for one output, so different raw spellings
        // collapse to a single reporting name. Checks run top to bottom and the first match
        // returns, so a string compared in an earlier branch never reaches a later one.
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))
                || key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))
                || key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }

        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))
                || key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))
                || key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))
                || key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))
                || key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        if (key.equals(StringCodec.StringDecoder.decode(new byte[]{}, ""))) {
            return StringCodec.StringDecoder.decode(new byte[]{}, "");
        }
        // An unmatched name is logged at error level under TAG, with raw appended to a decoded
        // prefix, and then passed through unchanged.
        Log.e(TAG, StringCodec.StringDecoder.decode(new byte[]{}, "") + raw);
        return raw;
    }

    /**
     * ad must be non-null. The normalized network name goes to both Tracker and sendEvent, while
     * the JSON payload below uses the raw ad.getNetworkName() instead.
     */
    public static void reportAdRevenue(String adType, String eventType, MaxAd ad){
            String network = AdRevenueReporter.normalizeNetworkName(ad.getNetworkName());

            // Revenue is read once here for Tracker; the JSON block reads ad.getRevenue() again
            // for each of its two revenue entries.
            double revenue = ad.getRevenue();
            // ad.getAdUnitId() appears twice, as the third and eighth arguments, among decoded
            // literals. Swapping two adjacent String arguments still compiles, so the order must
            // be checked against trackEventDetailFull by hand.
            Tracker.trackEventDetailFull(
                    StringCodec.StringDecoder.decode(new byte[]{}, ""),
                    eventType,
                    ad.getAdUnitId(),

                    StringCodec.StringDecoder.decode(new byte[]{}, ""),
                    adType,
                    revenue,
                    StringCodec.StringDecoder.decode(new byte[]{}, ""),
                    ad.getAdUnitId(),
                    network,
                    ad.getNetworkPlacement()
            );

        // adType is passed as sendEvent's adFormat, so the event name is eventType, the middle
        // string, then adType.
        sendEvent(eventType, adType, network);

        try {
            // TextUtils.equals accepts nulls, so a null adType yields false and no JSON is sent.
            boolean isRevenuePaid = TextUtils.equals(adType, StringCodec.StringDecoder.decode(new byte[]{}, ""));
            if(isRevenuePaid){
                // JSONObject.put replaces the value of an existing key, so all eight entries
                // survive only if the decoded keys are distinct.
                JSONObject revenuePaidObject = new JSONObject();
                revenuePaidObject.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), eventType);
                revenuePaidObject.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), ad.getRevenue());
                revenuePaidObject.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""));
                revenuePaidObject.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), ad.getNetworkName());
                // If any call in this block throws, for example getFormat() returning null, the
                // empty catch swallows it and the notification is skipped with no log.
                revenuePaidObject.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), ad.getFormat().getDisplayName());
                revenuePaidObject.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), ad.getAdUnitId());
                revenuePaidObject.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), ad.getRevenue());
                revenuePaidObject.put(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""));
                String jsonStr = revenuePaidObject.toString();
                app.sdk.MediationManager.notifyListener(jsonStr);
            }
        }catch (Exception e) {}

    }

    private static void doNothing(String v1, String v2) {
    }

    /**
     * Nothing is sent when matchesReference() is false. The second argument of setRevenue is the
     * currency code. Placement comes from ad.getPlacement(), not getNetworkPlacement() as in
     * reportAdRevenue.
     */
    public static void trackAdRevenue(MaxAd ad) {
        if (app.sdk.MediationManager.matchesReference()) {
            try {
                AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue(StringCodec.StringDecoder.decode(new byte[]{}, ""));
                adjustAdRevenue.setRevenue(ad.getRevenue(), StringCodec.StringDecoder.decode(new byte[]{}, ""));
                adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
                adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
                adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
                Adjust.trackAdRevenue(adjustAdRevenue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The cast is unchecked, so an object that is not a MaxAd throws ClassCastException before
     * anything is reported. A null ad casts without error and then fails in reportAdRevenue when
     * getNetworkName() is called.
     */
    public static void reportAdRevenueFromObject(String adType, String eventType, Object ad) {
        reportAdRevenue(adType, eventType, (MaxAd)ad);
    }
}
