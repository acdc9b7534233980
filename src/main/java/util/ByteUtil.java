/*
 * Every method uses ByteBuffer's default big-endian order, with four bytes for ints and eight for
 * longs.
 */
package util;

import java.nio.ByteBuffer;

/**
 * Big-endian conversions between numbers and bytes.
 */
public class ByteUtil {

    public static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    /**
     * Reads only the first four bytes; a shorter array throws BufferUnderflowException.
     */
    public static int bytesToInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes).getInt();
    }

    public static long bytesToLong(byte[] bytes) {
        return ByteBuffer.wrap(bytes).getLong();
    }
}
