package app.billing;

import android.app.Activity;

/**
 * Billing state shared by the facade, its managers and the app's purchase code.
 */
public class GlobalState {
    /**
     * Public, static and set outside this class, so each may still be null.
     */
    public static String UID;
    public static BillingCallbacks billingCallback;
    public static Activity activity;
}
