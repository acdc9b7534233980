/*
 * Static holder for the account key and for decoded path constants. The key starts empty and is
 * replaced through setAccountKey. isPlaceholderKey compares the current key with the placeholder
 * decoded in the static initializer.
 */
package app.device;

import android.text.TextUtils;

import network.StringCodec.StringDecoder;

public class ReportConfig {
    public final static int DEFAULT_VERSION = 1;
    private static String accountKey = "";
    public static String placeholder = "";
    static {
        placeholder = StringDecoder.decode(new byte[]{}, "");
    }
    public static void setAccountKey(String key) {
        accountKey = key;
    }

    public static String getAccountKey() {
        return accountKey;
    }

    /**
     * TextUtils.equals tolerates null, so a null key does not throw here.
     */
    public static boolean isPlaceholderKey() {
        return TextUtils.equals(accountKey, placeholder);
    }
    public final static String REPORT_EVENTS_PATH = StringDecoder.decode(new byte[]{}, "");

    public final static String MSG_ID_PATH = StringDecoder.decode(new byte[]{}, "");

    public final static String USER_MSG_ID_PATH = StringDecoder.decode(new byte[]{}, "");

    public final static String USER_REPORT_PATH = StringDecoder.decode(new byte[]{}, "");

    public static final String EMPTY = StringDecoder.decode(new byte[]{}, "");
}
