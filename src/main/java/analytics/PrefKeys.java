/*
 * Holds six storage key constants, each decoded once in the static initializer when the class
 * first loads; the class only names keys and does not touch storage itself.
 */
package analytics;

import network.StringCodec.StringDecoder;

public class PrefKeys {
    public static final String ATTRIBUTION_TIME_KEY;
    public static final String EVENT_TOKEN_FILE_KEY;
    public static final String NETWORK_KEY;
    public static final String NO_ORGANIC_NETWORK_KEY;
    public static final String OAID_KEY;
    public static final String RD_TYPE_KEY;

    static {
        NETWORK_KEY = StringDecoder.decode(new byte[]{}, "");
        RD_TYPE_KEY = StringDecoder.decode(new byte[]{}, "");
        NO_ORGANIC_NETWORK_KEY = StringDecoder.decode(new byte[]{}, "");
        OAID_KEY = StringDecoder.decode(new byte[]{}, "");
        ATTRIBUTION_TIME_KEY = StringDecoder.decode(new byte[]{}, "");
        EVENT_TOKEN_FILE_KEY = StringDecoder.decode(new byte[]{}, "");
    }
}
