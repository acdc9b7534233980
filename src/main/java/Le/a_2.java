package Le;

import network.StringCodec;

/**
 * The name some callers use for the hidden-string decoder; hands on to network.StringCodec.
 */
public final class a_2 {

    private a_2() {}

    public static String c(byte[] bytes, String key) {
        return StringCodec.decode(bytes, key);
    }
}
