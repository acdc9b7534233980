/*
 * Holds a single public constant, TAG, set once when the class loads.
 */
package app.billing;

public class BillingConstants {

    public static final String TAG = Le.a_2.c(new byte[]{}, "");
}
