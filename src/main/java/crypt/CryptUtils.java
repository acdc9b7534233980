package crypt;

import network.StringCodec;

/**
 * The name some callers use for the hidden-string decoder; hands on to network.StringCodec.
 */
public final class CryptUtils {

    private CryptUtils() {}

    /**
     * Same arguments and same result as StringCodec.decode, with nothing cached.
     */
    public static String decrypt(byte[] bytes, String key) {
        return StringCodec.decode(bytes, key);
    }
}
