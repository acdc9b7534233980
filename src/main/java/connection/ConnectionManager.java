/*
 * Singleton that decides when ServerConnection connects, driven by EventBus events 4 to 7, which
 * init registers. Network events connect at once when the network comes up or changes.
 * Connection-state event 36 schedules a retry with doubling backoff and 37 clears it. A delay set
 * through scheduleReconnect blocks tryConnect and scheduleRetry until ReconnectRunnable clears it.
 * Both timers post to a main-looper Handler, so the runnables run on the main thread.
 */
package connection;

import bus.EventBus;
import bus.EventHandler;
import app.device.Tracker;
import flags.FeatureFlags;
import app.sysinfo.AppStateChecker;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.sdk.core.AppState;

public class ConnectionManager implements EventHandler {
    private static ConnectionManager INSTANCE = null;
    private boolean networkAvailable;
    private int networkType;
    /**
     * Nonzero while a scheduleReconnect delay is pending; ReconnectRunnable or a state-37 event
     * sets it back to 0.
     */
    int retryDelaySeconds;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean reconnecting = false;
    private int attempts = 0;
    /**
     * Current retry delay in seconds: resetBackoff sets it to 1 and scheduleRetry doubles it up to
     * 60.
     */
    private int backoffSeconds = 1;
    Runnable connectRunnable = new ConnectRunnable(this);
    Runnable reconnectRunnable = new ReconnectRunnable(this);

    private void handleStateEvent(int state) {
        // State 37 drops the pending-delay block, but a posted ReconnectRunnable stays queued and
        // still resets backoff and connects when it fires.
        if (state == 36) {
            if (FeatureFlags.getInstance().isEnabled()) {
                Tracker.setLogEnabled(false);
            }
            scheduleRetry();
        } else if (state == 37) {
            resetBackoff();
            this.retryDelaySeconds = 0;
        }
    }

    private void onIdle() {
    }

    public static ConnectionManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ConnectionManager();
        }
        return INSTANCE;
    }

    private void connectIfDisconnected() {
        if (!ServerConnection.getInstance().isConnected()) {
            tryConnect();
        }
    }

    final void tryConnect() {
        // Removing connectRunnable first stops a queued backoff retry from firing right after this
        // attempt.
        if (!isDelayPending() && AppState.enabled && AppStateChecker.isNetworkAvailable(AppState.getContext())) {
            this.mHandler.removeCallbacks(this.connectRunnable);
            ServerConnection.getInstance().connect();
        }
    }

    private void scheduleRetry() {
        if (isDelayPending()) {
            return;
        }
        int state = ServerConnection.getInstance().getState();
        // No retry is scheduled while ServerConnection is in state 33, 35 or 37; any other state
        // counts an attempt.
        if (state == 33 || state == 35 || state == 37) {
            return;
        }
        // Doubles the delay from the second attempt on, capped at 60 seconds.
        this.attempts++;
        if (this.attempts > 1) {
            this.backoffSeconds *= 2;
            if (this.backoffSeconds > 60) {
                this.backoffSeconds = 60;
            }
        }
        this.mHandler.removeCallbacks(this.connectRunnable);
        // Successive retries wait 1, 2, 4, 8, 16, 32, then 60 seconds on every later attempt;
        // removing the callback first keeps a single retry queued.
        this.mHandler.postDelayed(this.connectRunnable, this.backoffSeconds * 1000);
    }

    private void onNetworkChanged(boolean networkUp) {
        int currentType = AppStateChecker.getNetworkType(AppState.getContext());
        // A network-down event only records state. A network-up event reconnects when the network
        // was down before, its type changed, or ServerConnection reports needsReconnect; a type
        // change while up resets backoff and connects at once.
        boolean changed = networkUp && (networkUp != this.networkAvailable || currentType != this.networkType || ServerConnection.getInstance().needsReconnect());
        if (changed) {
            resetBackoff();
            tryConnect();
        }
        this.networkAvailable = networkUp;
        this.networkType = AppStateChecker.getNetworkType(AppState.getContext());
    }

    /**
     * Leaves retryDelaySeconds and any queued reconnectRunnable untouched, so a pending
     * scheduleReconnect delay still holds.
     */
    public void resetBackoff() {
        this.mHandler.removeCallbacks(this.connectRunnable);
        this.reconnecting = false;
        this.attempts = 0;
        this.backoffSeconds = 1;
    }

    boolean isDelayPending() {
        return this.retryDelaySeconds != 0;
    }

    public void reconnectIfNetworkUp() {
        if (this.networkAvailable) {
            resetBackoff();
            tryConnect();
        }
    }

    /**
     * A new call replaces an earlier pending one. Zero posts at once and never sets the block,
     * since isDelayPending checks for nonzero.
     */
    public void scheduleReconnect(int delaySeconds) {
        this.retryDelaySeconds = delaySeconds;
        this.mHandler.removeCallbacks(this.reconnectRunnable);
        this.mHandler.postDelayed(this.reconnectRunnable, this.retryDelaySeconds * 1000);
    }

    // Event 4 carries the network state, event 5 the connection state.
    @Override
    public void onEvent(int eventCode, Object payload) {
        // Event 6 connects only when ServerConnection is not connected; event 7 goes to onIdle,
        // which does nothing; other codes are ignored. The payload must be a non-null Integer for
        // 5 and a non-null Boolean for 4, as the casts unbox it.
        if (eventCode != 4) {
            if (eventCode != 5) {
                if (eventCode != 6) {
                    if (eventCode == 7) {
                        onIdle();
                        return;
                    }
                    return;
                }
                connectIfDisconnected();
                return;
            }
            handleStateEvent(((Integer) payload));
            return;
        }
        onNetworkChanged(((Boolean) payload));
    }

    /**
     * Must run before events arrive: it records the current network availability and type, so the
     * first event 4 compares against real values rather than false and 0.
     */
    public void init() {
        EventBus.getInstance().register(this, 4);
        EventBus.getInstance().register(this, 5);
        EventBus.getInstance().register(this, 6);
        EventBus.getInstance().register(this, 7);
        this.networkAvailable = AppStateChecker.isNetworkAvailable(AppState.getContext());
        this.networkType = AppStateChecker.getNetworkType(AppState.getContext());
        resetBackoff();
    }

    public boolean shouldConnect() {
        return !ServerConnection.getInstance().isConnected();
    }

    public void connect() {
        tryConnect();
    }

    /**
     * Clearing backoff first means no queued backoff retry reconnects after the disconnect, though
     * a pending scheduleReconnect still fires.
     */
    public void disconnect() {
        resetBackoff();
        ServerConnection.getInstance().disconnect();
    }
}
