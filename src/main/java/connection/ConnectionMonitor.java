package connection;

import com.unity3d.sdk.services.NetworkChangeReceiver;

import com.unity3d.sdk.core.AppState;

/**
 * Watches the device's network: its receiver reports each change through CoreManager as event 4.
 */
public class ConnectionMonitor {
    private static final ConnectionMonitor INSTANCE = new ConnectionMonitor();

    public static ConnectionMonitor getInstance() {
        return INSTANCE;
    }

    public void init() {
        // Each call builds and registers another receiver, so init should run only once.
        new NetworkChangeReceiver(AppState.getContext());
    }
}
