/*
 * Holds a single session event key, decoded once when the class loads.
 */
package analytics;

import network.StringCodec.StringDecoder;

public class SessionEventKeys {
    public static final String SESSION_EVENT_KEY;

    static {
        SESSION_EVENT_KEY = StringDecoder.decode(new byte[]{}, "");
    }
}
