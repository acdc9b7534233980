/*
 * Singleton offerwall bridge that configures and drives the Tapjoy SDK. Callers set the
 * application, SDK key, placement name and an optional balance callback through the fluent
 * setters. Then onReady connects, passing the uid if known or otherwise scheduling
 * UserIdRetryTask. On success, ConnectListener fetches the balance and registers earned-currency
 * updates. onLoaded later requests the placement's content; its PlacementListener shows that
 * content and schedules a balance refresh on dismissal. The helper tasks and listeners read this
 * instance's package-visible fields and the static main-looper handler.
 */
package tapjoy.bridge;

import network.StringCodec;

import app.device.Tracker;
import app.device.UserIdentity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import offerwall.BaseOfferWall;
import offerwall.OfferListener;

import org.json.JSONObject;

public class TapjoyAds extends BaseOfferWall {
    @SuppressLint({"StaticFieldLeak"})
    private static final TapjoyAds instance = new TapjoyAds();
    /**
     * Counts UserIdRetryTask runs for the whole process and is never reset, so the retry limit
     * applies across every onReady call.
     */
    static int retryCount = 0;
    /**
     * Main-looper handler used for every delayed task here, so the retries and balance refreshes
     * run on the UI thread.
     */
    static final Handler handler = new Handler(Looper.getMainLooper());
    private final Hashtable<String, String> connectParams = new Hashtable();
    String placementName;
    /**
     * Defaults to true, so onLoaded shows a loading indicator unless setLoading(false) was called.
     */
    private boolean loading = true;
    final Runnable userIdRetryTask = new UserIdRetryTask(this);
    private String sdkKey;
    private Application application;
    Runnable balanceRefreshTask = new BalanceRefreshTask(this);
    OfferListener listener;

    private TapjoyAds() {
    }

    public static TapjoyAds getInstance() {
        return instance;
    }

    @Override
    public void onLoaded() {
        // Requires a placement name that is non-empty and differs from a fixed reserved value;
        // otherwise onLoaded only logs.
        if (!TextUtils.isEmpty(this.placementName) && !TextUtils.equals(this.placementName, StringCodec.StringDecoder.decode(new byte[0], ""))) {
            Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], "") + Tapjoy.isConnected());
            // When the SDK is not yet connected, nothing is requested and no retry is scheduled,
            // so onLoaded must run after ConnectListener reports success.
            if (Tapjoy.isConnected()) {
                if (this.loading) {
                    this.showLoading();
                }

                // A new PlacementListener is created for each request; it hides the indicator and
                // shows content when it is ready.
                Tapjoy.getPlacement(this.placementName, new PlacementListener(this)).requestContent();
            }

        } else {
            Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
        }
    }

    @Override
    public void onReady() {
        try {
            if (!TextUtils.isEmpty(this.sdkKey) && !TextUtils.equals(this.sdkKey, StringCodec.StringDecoder.decode(new byte[0], ""))) {
                // If setApplication was never called, connect is skipped and only logged.
                if (this.application == null) {
                    Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
                } else {
                    this.connectParams.put(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
                    String uid = UserIdentity.getUid();
                    // With no uid yet, connect still proceeds without it; UserIdRetryTask later
                    // supplies the ID through Tapjoy.setUserID, polling every 2 seconds.
                    if (!TextUtils.isEmpty(uid)) {
                        this.connectParams.put(StringCodec.StringDecoder.decode(new byte[0], ""), uid);
                    } else {
                        handler.postDelayed(this.userIdRetryTask, 2000L);
                    }

                    Tapjoy.connect(this.application, this.sdkKey, this.connectParams, new ConnectListener(this));
                }
            } else {
                Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], "") + e.getMessage());
        }

    }

    public void fetchBalance() {
        Tapjoy.getCurrencyBalance(new CurrencyBalanceListener(this));
    }

    public TapjoyAds setApplication(Application application) {
        this.application = application;
        return this;
    }

    public TapjoyAds setLoading(boolean loading) {
        this.loading = loading;
        return this;
    }

    public TapjoyAds setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
        return this;
    }

    public TapjoyAds setPlacementName(String placementName) {
        this.placementName = placementName;
        return this;
    }

    public void setActivity(Activity activity) {
    }

    final void reportEvent(String id, String category, String placement,
                     String label, String action, double value, String note, String detail, String source, String target) {
        Tracker.trackEventDetailFull(id, category, placement,
                label, action, value, note, detail, source, target);
    }

    public void setBalanceCallback(OfferListener callback) {
        this.listener = callback;
    }

    final void setCurrencyListener() {
        Tapjoy.setEarnedCurrencyListener(new EarnedCurrencyListener(this));
    }

    /**
     * Builds the four-field JSON passed to the OfferListener; on any error it returns a fixed
     * fallback string instead of throwing.
     */
    final String buildBalanceJson(String currencyName, int amount) {
        try {
            JSONObject json = new JSONObject();
            json.putOpt(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
            json.putOpt(StringCodec.StringDecoder.decode(new byte[0], ""), this.placementName);
            json.putOpt(StringCodec.StringDecoder.decode(new byte[0], ""), currencyName);
            json.putOpt(StringCodec.StringDecoder.decode(new byte[0], ""), amount);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return StringCodec.StringDecoder.decode(new byte[0], "");
        }
    }
}
