package network;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's hidden-string decoder. Every hidden string in the code is an empty byte
 * array, and this decodes nothing: it hands back the bytes as they stand and ignores the key.
 */
public final class StringCodec {

    private StringCodec() {}

    public static String decode(byte[] bytes, String key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Forwards to StringCodec.decode with the same arguments.
     */
    public static final class StringDecoder {

        private StringDecoder() {}

        public static String decode(byte[] bytes, String key) {
            return StringCodec.decode(bytes, key);
        }

        /**
         * Same as decode under a shorter name.
         */
        public static String c(byte[] bytes, String key) {
            return StringCodec.decode(bytes, key);
        }
    }
}
