/*
 * Two public error-message strings held as compile-time constants.
 */
package connection;

public class Constants {
    public static final String reloginDelayError = "RELOGIN MUST DELAY";
    public static final String cfcMismatchError = "CFC_MISMATCHED";
}
