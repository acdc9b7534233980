package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Hashtable;

/**
 * Stand-in for the Tapjoy SDK (the 12.x listener API): connecting succeeds on the main looper; a
 * placement's content loads when requested and, shown, is shown and then dismissed. The currency
 * balance is kept in memory: it grows only by a test's own earn() call, and the next balance fetch
 * reports it and tells the earned-currency listener what was earned. No network.
 */
public class Tapjoy {
    static final String TAG = "Tapjoy";
    static final String CURRENCY = "coins";
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean connected;
    private static int balance;
    private static int earned;
    private static TJEarnedCurrencyListener earnedListener;

    public static String getVersion() {
        return "stand-in";
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        Log.i(TAG, "connect " + sdkKey + " " + flags);
        // Succeeds for any key here; Tapjoy calls onConnectFailure when it cannot connect.
        MAIN.post(() -> {
            connected = true;
            listener.onConnectSuccess();
        });
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setUserID(String userId, TJSetUserIDListener listener) {
        Log.i(TAG, "user id " + userId);
        MAIN.post(listener::onSetUserIDSuccess);
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        earnedListener = listener;
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        MAIN.post(() -> {
            listener.onGetCurrencyBalanceResponse(CURRENCY, balance);
            if (earned > 0 && earnedListener != null) {
                earnedListener.onEarnedCurrency(CURRENCY, earned);
                earned = 0;
            }
        });
    }

    // A test's own call: the user completed offers worth this amount
    public static void earn(int amount) {
        balance += amount;
        earned += amount;
    }
}
