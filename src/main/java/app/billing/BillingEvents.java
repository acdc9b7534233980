/*
 * String constants used as event names passed to BillingFacade.logPurchase, each set once when the
 * class loads, plus a check of whether the running app's package name matches one fixed string.
 * The first six are final, while the rest are plain static fields, so their values can be replaced
 * at run time and readers see whatever was last stored.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;

/**
 * Final, so it cannot be subclassed, and every member is static, so callers use it through the
 * class name.
 */
public final class BillingEvents {

    public static final String EVENT_CONNECT = Le.a_2.c(new byte[]{}, "");
    public static final String EVENT_DISCONNECT = Le.a_2.c(new byte[]{},
                "");
    public static final String EVENT_QUERY_SKUS = Le.a_2.c(new byte[]{}, "");
    public static final String EVENT_QUERY_PURCHASES = Le.a_2.c(new byte[]{}, "");
    public static final String EVENT_PURCHASE_ACK = Le.a_2.c(new byte[]{}, "");
    public static final String EVENT_PURCHASE_CONSUME = Le.a_2.c(new byte[]{}, "");
    public static String EVENT_SUBSCRIPTION_CHECK = Le.a_2.c(new byte[]{}, "");
    public static String EVENT_SUBSCRIPTION_SUPPORT = Le.a_2.c(new byte[]{}, "");
    public static String EVENT_PURCHASE_START = Le.a_2.c(new byte[]{}, "");
    public static String EVENT_PURCHASE_SUCCESS = Le.a_2.c(new byte[]{}, "");
    public static String EVENT_PURCHASE_FAILURE = Le.a_2.c(new byte[]{}, "");
    public static String EVENT_QUERY_DETAILS = Le.a_2.c(new byte[]{},
                "");
    public static String EVENT_PURCHASE_ERROR = Le.a_2.c(new byte[]{},
                "");
    public static String EVENT_SKU_ERROR = Le.a_2.c(new byte[]{},
                "");
    public static String EVENT_RESTORE = Le.a_2.c(new byte[]{},
                "");
    public static String EVENT_SKU_DETAILS = Le.a_2.c(new byte[]{}, "");

    /**
     * TextUtils.equals treats two nulls as equal and returns false when only one side is null; a
     * null context throws before the comparison.
     */
    public static boolean isCurrentPackage (Context context) {
        return TextUtils.equals ( Le.a_2.c(new byte[]{}, ""), context.getPackageName () );
    }


}
