/*
 * Holds one event-name constant, decoded once when the class loads.
 */
package analytics;

import network.StringCodec.StringDecoder;

public class AppEventKeys {
    public static final String APP_LAUNCH;

    static {
        APP_LAUNCH = StringDecoder.decode(new byte[]{}, "");
    }
}
