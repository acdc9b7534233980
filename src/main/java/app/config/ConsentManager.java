/*
 * Keeps one shared consent state for the ad stack. applyConfigInfo takes incoming consent info and
 * merges it into the held info. When the enabled flag differs from the last applied value, it
 * pushes the new value to AdRouter and the callback, persists it, and sets or clears the
 * NetOptCtrl config. hasConsent answers from the held info when there is one, otherwise from
 * ConsentGate and a stored flag. refreshConsent pushes that answer only before any info has
 * arrived. Set the callback before applying info if it should be notified.
 */
package app.config;

import app.device.Tracker;
import app.sysinfo.AppUtils;
import app.sysinfo.ReportUtil;

import ads.bridge.AdRouter;
import ads.bridge.AdsManager;

import android.text.TextUtils;
import android.util.Log;

import analytics.AdjustTracker;

import network.StringCodec;

import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkConfig;
import com.unity3d.sdk.core.SdkInitializer;
import com.unity3d.sdk.core.netopt.netopt.NetOptCtrl;

import consent.ConsentCallback;
import consent.ConsentGate;

import events.Event;

import org.json.JSONObject;

public class ConsentManager {
    /**
     * Single eagerly built instance, so every field below is shared by all callers of getInstance.
     */
    private static final ConsentManager INSTANCE = new ConsentManager();
    private static String TAG = StringCodec.decode(new byte[]{}, "");
    public String deviceKey;
    /**
     * Becomes true after the first applyConfigInfo that ends with non-null info; it gates the
     * one-time store and the localConsent push.
     */
    private boolean firstApplied = false;
    public Event.ConsentInfo info = null;
    /**
     * Enabled value of the last applied info. It starts false, so a first info with enabled true
     * counts as a change.
     */
    public boolean previousEnabled = false;
    /**
     * Set by hasConsent when the stored flag reads true. It lets the first apply push a disabled
     * result even though the value did not change.
     */
    private boolean localConsent = false;
    private ConsentCallback callback;

    /**
     * The result is the default for the stored consent flag read in hasConsent.
     */
    private boolean hasStoredKey() {
        String network = AdjustTracker.getStoredNetwork();
        Log.v(TAG, StringCodec.decode(new byte[]{}, "") + network);
        return !TextUtils.isEmpty(network);
    }

    public static ConsentManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null or empty keys are ignored, so an earlier key stays in place and AdRouter is not called.
     */
    public void setDeviceKey(String deviceKey) {
        if (!TextUtils.isEmpty(deviceKey)) {
            this.deviceKey = deviceKey;
            Log.v(TAG, StringCodec.decode(new byte[]{}, "") + deviceKey);
            AdRouter.getInstance().setDeviceKey(deviceKey);
        }
    }

    /**
     * The first info is kept as given and later ones are merged into it. The early return below is
     * hit only when both the held and the new info are null.
     */
    public void applyConfigInfo(Event.ConsentInfo newInfo, JSONObject pluginNetOptConfig) {
        Event.ConsentInfo consentInfo = this.info;
        if (consentInfo == null) {
            this.info = newInfo;
        } else {
            consentInfo.merge(newInfo, pluginNetOptConfig);
        }
        if (this.info == null) {
            return;
        }
        Tracker.trackLabel(StringCodec.decode(new byte[]{}, ""), this.info.enabled ? StringCodec.decode(new byte[]{}, "") : StringCodec.decode(new byte[]{}, ""), true);
        boolean enabled = this.info.enabled;
        // Unchanged value. Example: previousEnabled false, info disabled, no earlier apply,
        // localConsent true. AdRouter and the callback still receive false once.
        if (enabled == this.previousEnabled) {
            if (!enabled && !this.firstApplied && this.localConsent) {
                Tracker.trackLabel(StringCodec.decode(new byte[]{}, ""), this.info.enabled ? StringCodec.decode(new byte[]{}, "") : StringCodec.decode(new byte[]{}, ""), true);
                AdRouter.getInstance().setConsent(this.info.enabled);
                if (this.callback != null) {
                    this.callback.onConsentResult(this.info.enabled);
                }
            }
            // A disabled, unchanged value clears the net-opt config by passing an empty config
            // with the current uid.
            if (!this.info.enabled) {
                if (SdkConfig.isModeValueEnabled()) {
                    Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
                    NetOptCtrl.getInstance().setNetOptConfig("", "" + SessionManager.getInstance().getUid());
                }
            }
        } else {
            // Changed value: a cached net-opt map is installed as JSON only when consent is now
            // enabled, otherwise the config is cleared.
            if (SdkConfig.isModeValueEnabled()) {
                if (this.info.enabled && RemoteConfigCache.getInstance().getNetOptConfig() != null) {
                    NetOptCtrl.getInstance().setNetOptConfig(SdkInitializer.getAdTracker().toJson(RemoteConfigCache.getInstance().getNetOptConfig()), "" + SessionManager.getInstance().getUid());
                } else {
                    Log.v(TAG, StringCodec.decode(new byte[]{}, ""));
                    NetOptCtrl.getInstance().setNetOptConfig("", "" + SessionManager.getInstance().getUid());
                }
            }
            Tracker.trackLabel(StringCodec.decode(new byte[]{}, ""), this.info.enabled ? StringCodec.decode(new byte[]{}, "") : StringCodec.decode(new byte[]{}, ""), true);
            AdRouter.getInstance().setConsent(this.info.enabled);
            if (this.callback != null) {
                this.callback.onConsentResult(this.info.enabled);
            }
            // Only changed values are written here; unchanged ones are not rewritten.
            AppUtils.setBoolean(AppState.getContext(), StringCodec.decode(new byte[]{}, ""), this.info.enabled);
        }
        // Recorded for the change check on the next call.
        this.previousEnabled = this.info.enabled;
        // On the first apply the value is written once, whether or not it changed.
        if (!this.firstApplied) {
            AppUtils.setBoolean(AppState.getContext(), StringCodec.decode(new byte[]{}, ""), this.info.enabled);
            this.firstApplied = true;
        }
        // A report is sent after every apply that leaves hasConsent true.
        if (hasConsent()) {
            ReportUtil.sendReport(AppState.getContext(), StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
        }
    }

    /**
     * Held info wins: the result is true if the last applied value or the current flag is true.
     */
    public boolean hasConsent() {
        Event.ConsentInfo consentInfo = this.info;
        if (consentInfo != null) {
            return this.previousEnabled || consentInfo.enabled;
        }
        // With no info and the gate off, this is previousEnabled, which stays false until an apply
        // runs.
        if (!ConsentGate.getInstance().isEnabled()) {
            return this.previousEnabled;
        }
        boolean hasKey = hasStoredKey();
        // Example: nothing stored yet and AdjustTracker has a stored network, so the default true
        // is returned and localConsent is set.
        boolean stored = AppUtils.getBoolean(AppState.getContext(), StringCodec.decode(new byte[]{}, ""), Boolean.valueOf(hasKey));
        if (stored) {
            this.localConsent = true;
        }
        return stored;
    }

    public void refreshConsent() {
        // Only acts while no info has been applied and debugEnabled is set; otherwise it does
        // nothing.
        if (this.info != null || !AdsManager.getInstance().debugEnabled) {
            return;
        }
        boolean consent = hasConsent();
        Tracker.trackLabel(StringCodec.decode(new byte[]{}, ""), consent ? StringCodec.decode(new byte[]{}, "") : StringCodec.decode(new byte[]{}, ""), true);
        AdRouter.getInstance().setConsent(consent);
        if (this.callback != null) {
            this.callback.onConsentResult(consent);
        }
    }

    /**
     * Constant scale of 100 regardless of state.
     */
    public float getFullScale() {
        return 100.0f;
    }

    public String getDeviceKey() {
        return this.deviceKey;
    }

    /**
     * Replaces any earlier callback; null stops notifications, since every call site checks for
     * null.
     */
    public void setCallback(ConsentCallback callback) {
        this.callback = callback;
    }
}
