package com.unity3d.sdk.core.netopt.netopt;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the network-optimisation SDK's listener registry: it tells its listeners each
 * change that NetOptCtrl is given.
 */
public class NetOptManager {
    private static final NetOptManager INSTANCE = new NetOptManager();
    private final List<NetOptCallback> listeners = new ArrayList<>();

    public static NetOptManager getInstance() {
        return INSTANCE;
    }

    public void addListener(NetOptCallback callback) {
        listeners.add(callback);
    }

    void notifyChanged(boolean enabled) {
        for (NetOptCallback callback : new ArrayList<>(listeners)) {
            callback.onNetOptChanged(enabled);
        }
    }
}
