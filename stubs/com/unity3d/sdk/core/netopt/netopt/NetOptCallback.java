package com.unity3d.sdk.core.netopt.netopt;

/**
 * Stand-in for the network-optimisation SDK's listener: told whether optimisation is on.
 */
public interface NetOptCallback {
    void onNetOptChanged(boolean enabled);
}
