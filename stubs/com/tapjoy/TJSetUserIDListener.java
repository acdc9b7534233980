package com.tapjoy;

/**
 * Stand-in for Tapjoy's set-user-id listener.
 */
public interface TJSetUserIDListener {
    void onSetUserIDSuccess();

    void onSetUserIDFailure(String error);
}
