package util;

import network.StringCodec;

/**
 * The name some callers use for the hidden-string decoder; hands on to network.StringCodec.
 */
public final class StringCipher {

    private StringCipher() {}

    /**
     * Passes both arguments on unchanged, so results match StringCodec.decode.
     */
    public static String decode(byte[] bytes, String key) {
        return StringCodec.decode(bytes, key);
    }
}
