/*
 * A single process-wide facade forwards launcher calls to the order, purchase, consent,
 * remote-config, session and connection singletons, and sends timing events through Tracker. The
 * timing reports read AppState's uptime and a first-run flag, then go through the private
 * reportEvent, which builds a JSON parameter object and swallows any failure. Activity lifecycle
 * callbacks post bus codes and then pass the activity to crash reporting, attribution, mediation
 * and billing in a fixed order. start reports init before it connects, so init events are sent
 * even when no connection is opened.
 */
package app.launcher;

import app.device.Tracker;

import connection.ConnectionManager;

import app.config.ConsentManager;
import app.config.RemoteConfigCache;
import app.config.SessionManager;

import app.billing.BillingFacade;

import network.OrderManager;
import network.PurchaseManager;
import network.ServerTimeSync;

import app.sysinfo.AppStateChecker;

import ads.CrashReporter;

import analytics.AdjustTracker;

import app.sdk.MediationManager;

import install.referrer.InstallReferrerManager;

import bus.EventBus;

import network.StringCodec.StringDecoder;

import com.unity3d.sdk.core.AppState;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CoreManager {

    /**
     * Created eagerly, and the private constructor blocks other instances, so every caller shares
     * this object and its startCount.
     */
    private static final CoreManager INSTANCE = new CoreManager();
    private long startTime = System.currentTimeMillis();
    /**
     * Increased only by reportForegroundTime; it is a plain int with no synchronization.
     */
    private int startCount = 0;

    private CoreManager() {
    }

    /**
     * Builds one JSON object under decoded keys and sends it under one decoded Tracker event name.
     * The event name is always included, the duration only inside the window below, and the
     * first-run flag only when true. Any exception, including JSONException from put, is printed
     * and dropped, so callers never see a failure.
     */
    private void reportEvent(final String event, final long duration,
                             final boolean firstRun) {
        try {
            final JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, ""), event);
            // Keeps a duration only when it lies strictly between 0 and 120000. reportInit's -1 is
            // never included, and an uptime of 150000 is also left out, while 5000 is kept.
            if (duration > 0 && duration < 120 * 1000L) {
                params.put(StringDecoder.decode(new byte[]{}, ""), duration);
            }

            // On later runs the key is absent rather than false, so a missing key means not first
            // run.
            if (firstRun) {
                params.put(StringDecoder.decode(new byte[]{}, ""), true);
            }

            Tracker.sendEvent(StringDecoder.decode(new byte[]{}, ""),
                    params);
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    public static CoreManager getInstance() {
        return CoreManager.INSTANCE;
    }

    /**
     * Asks AppState on every call; reportInit reads it once and reuses the value for both of its
     * events.
     */
    private boolean isFirstRun() {
        return AppState.checkFirstRun();
    }

    public void setUserAccount(String name) {
        OrderManager.getInstance().onEvent(name);
    }

    public void refreshOrders(String name) {
        OrderManager.getInstance().refreshOrders(name);
    }

    /**
     * Reports init first. It then opens the connection only when ConnectionManager says it should,
     * and last has Tracker check pending session data for the given context.
     */
    public void start(final Context context) {
        this.reportInit();
        if (ConnectionManager.getInstance().shouldConnect()) {
            ConnectionManager.getInstance().connect();
        }

        Tracker.checkPendingSessionData(context);
    }

    public void disconnect() {
        ConnectionManager.getInstance().disconnect();
    }

    public void queryProductsByIds(List<Integer> ids) {
        OrderManager.getInstance().queryProductsByIds(ids);
    }

    public void refreshConfig() {
        ConsentManager.getInstance().refreshConsent();
    }

    /**
     * The report*Time methods share this shape. The current AppState uptime becomes the duration,
     * so it is recorded only if it falls inside reportEvent's window. The methods differ only in
     * the decoded event name they send.
     */
    public void reportLoadTime() {
        final long duration = AppState.getUptime();
        this.reportEvent(StringDecoder.decode(new byte[]{}, ""), duration,
                this.isFirstRun());
    }

    public boolean isReady() {
        return PurchaseManager.getInstance().isReady();
    }

    public void queryOrders() {
        OrderManager.getInstance().queryOrders();
    }

    public long getTimeOffset() {
        return ServerTimeSync.getInstance().getElapsedMillis();
    }

    public void reportForegroundTime() {
        // Only this report bumps startCount before it sends.
        ++this.startCount;
        final long duration = AppState.getUptime();
        this.reportEvent(StringDecoder.decode(new byte[]{}, ""), duration,
                this.isFirstRun());
    }

    public void reportStartupTime() {
        final long duration = AppState.getUptime();
        this.reportEvent(StringDecoder.decode(new byte[]{}, ""), duration,
                this.isFirstRun());
    }

    public void reportNetworkState() {
        final boolean networkAvailable = AppStateChecker.isNetworkAvailable(AppState.getContext());
        // Posts the current connectivity as a boolean under bus code 4.
        EventBus.getInstance().post(4, networkAvailable);
    }

    public void reportSessionTime() {
        final long duration = AppState.getUptime();
        this.reportEvent(StringDecoder.decode(new byte[]{}, ""), duration,
                this.isFirstRun());
    }

    public void reportRunTime() {
        final long duration = AppState.getUptime();
        this.reportEvent(StringDecoder.decode(new byte[]{}, ""), duration,
                this.isFirstRun());
    }

    /**
     * Sends two events with a duration of -1, so neither carries a duration, and both share one
     * first-run reading.
     */
    public void reportInit() {
        final boolean firstRun = this.isFirstRun();
        this.reportEvent(StringDecoder.decode(new byte[]{}, ""), -1L, firstRun);
        this.reportEvent(StringDecoder.decode(new byte[]{}, ""), -1L, firstRun);
    }

    public void requestPurchase(String productName) {
        // The single-argument form passes an empty product id to the two-argument overload.
        this.requestPurchase(productName, "");
    }

    public void showUpgradeDialog(String message, boolean exit, String packageName,
                                  String url) {
        // UpgradeDialogManager makes its own checks, so this call may show nothing at all.
        UpgradeDialogManager.getInstance()
                .showUpgradeDialog(message, exit, packageName, url);
    }

    public float getConfigFloat(String key, float defaultValue) {
        return RemoteConfigCache.getInstance().getFloat(key, defaultValue);
    }

    public float getSampleRate() {
        // Despite the method name, this returns ConsentManager's full-scale value.
        return ConsentManager.getInstance().getFullScale();
    }

    public void submitPayment(int type, Map<String, String> params) {
        OrderManager.getInstance().submitPayment(type, params);
    }

    public boolean hasConsent() {
        return ConsentManager.getInstance().hasConsent();
    }

    public void reportOrderStatus(int type, String message) {
        OrderManager.getInstance().reportOrderStatus(type, message);
    }

    public boolean getConfigBoolean(String key, boolean defaultValue) {
        return RemoteConfigCache.getInstance().getBoolean(key, defaultValue);
    }

    public String getUserId() {
        // Returns ConsentManager's device key; openStoreOrUrl passes this same value to the store
        // page helper.
        return ConsentManager.getInstance().getDeviceKey();
    }

    public String getSessionJson() {
        return SessionManager.getInstance().getSessionJson();
    }

    public void initSdk(Application application) {
        Tracker.init(application,
                StringDecoder.decode(new byte[]{}, ""));
    }

    public boolean isConfigSet(String key) {
        return RemoteConfigCache.getInstance().getBooleanOrFalse(key);
    }

    public String getSessionId() {
        // Returns SessionManager's app id, not a separate session identifier.
        return SessionManager.getInstance().getAppId();
    }

    public float getThreshold() {
        return RemoteConfigCache.getInstance().getClientRatio();
    }

    public void requestPurchase(String productName, String productId) {
        PurchaseManager.getInstance().requestPurchase(productName, productId);
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Registers purchase listeners on every created activity; the saved-state bundle is
        // ignored.
        PurchaseManager.getInstance().registerListeners(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        BillingFacade.destroy(activity);
    }

    public void onActivityPaused(Activity activity) {
        // Posts bus code 7 first, then pauses crash reporting, attribution, mediation and
        // purchases in that order. onActivityResumed mirrors this with code 6.
        EventBus.getInstance().post(7, null);
        CrashReporter.onPause(activity);
        AdjustTracker.onPause();
        MediationManager.onPause(activity);
        PurchaseManager.getInstance().onPause(activity);
    }

    public void onActivityResumed(Activity activity) {
        EventBus.getInstance().post(6, null);
        CrashReporter.onResume(activity);
        AdjustTracker.onResume();
        MediationManager.onResume(activity);
        PurchaseManager.getInstance().onResume(activity);
    }

    public String getConfigString(String key, String defaultValue) {
        return RemoteConfigCache.getInstance().getString(key, defaultValue);
    }

    public void consumeProduct(String productId) {
        PurchaseManager.getInstance().consumeProduct(productId);
    }

    public void initAnalytics(Application application) {
        InstallReferrerManager.getInstance().init(application);
    }

    public void submitPaymentWithData(int eventType, String action, String label) {
        // Wraps the action, and the optional label, in a fresh map under decoded keys, then hands
        // it to submitPayment with the given type.
        Map<String, String> data = new HashMap<String, String>();
        data.put(StringDecoder.decode(new byte[]{}, ""), action);
        // A null or empty label is left out of the map instead of being stored as an empty value.
        if (!TextUtils.isEmpty(label)) {
            data.put(StringDecoder.decode(new byte[]{}, ""), label);
        }
        submitPayment(eventType, data);
    }

    /**
     * The startup and shutdown hooks have empty bodies, so calling them has no effect.
     */
    public void onStartup() {
    }

    public void onShutdown() {
    }

    public boolean isDisabled() {
        // Hard-wired to false, so this facade never reports itself disabled.
        return false;
    }
}
