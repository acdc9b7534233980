package gameserver;

import android.app.Application;

import com.unity3d.sdk.core.AppState;

import app.pomelo.PomeloManager;

import bus.EventBus;
import bus.EventHandler;

import config.ConfigManager;

import connection.ConnectionManager;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.sdk.TestPrefs;

/**
 * Gives a test the app's context and settings, as the app's start does, and the game-server
 * stand-in on the settings' address; runs the main looper as the app's main thread would.
 */
public final class TestGame {

    /**
     * Prefs are cleared before config init reads them, and the context is set before AppState is
     * used; any connection a previous test left is dropped before a new server starts.
     */
    public static GameServer start() throws Exception {
        TestPrefs.reset();
        Application app = RuntimeEnvironment.getApplication();
        AppState.setContext(app);
        AppState.enabled = true;
        ConfigManager.getInstance().init();
        ConnectionManager.getInstance().disconnect();
        return GameServer.start(app);
    }

    // Starts the app's pomelo session and waits for its connect event (1).
    public static void startSession() throws InterruptedException {
        // A one-element array, because the anonymous handler may only capture effectively final
        // locals.
        final boolean[] up = {false};
        EventBus.getInstance().register(new EventHandler() {
            @Override
            public void onEvent(int event, Object data) {
                up[0] = true;
            }
        }, 1);
        // The handler is registered before the start, so the connect event cannot be missed.
        PomeloManager.getInstance().start();
        until(() -> up[0]);
    }

    // Runs what the main thread is handed until the condition holds, for 30 s at most.
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Posted work runs on the main looper only when it is idled here; the sleep lets other
            // threads make progress.
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }
}
