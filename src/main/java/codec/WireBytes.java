/*
 * Static pass-throughs to ByteUtil that convert ints and longs to and from byte arrays. The int32
 * and fixed32 methods share one ByteUtil call, as do the long and fixed64 methods, so each pair
 * yields identical bytes, unlike the varint-based int32 writing in ProtoWriter.
 */
package codec;

import util.ByteUtil;

/**
 * 类型与字节数组的转换
 */
public class WireBytes {

    public static byte[] int32Bytes(int number) {
        return ByteUtil.intToBytes(number);
    }

    public static byte[] fixed32Bytes(int number) {
        return ByteUtil.intToBytes(number);
    }

    public static byte[] longToBytes(long number) {
        return ByteUtil.longToBytes(number);
    }

    public static byte[] fixed64Bytes(long number) {
        return ByteUtil.longToBytes(number);
    }

    public static long bytesToLong(byte[] bytes) {
        return ByteUtil.bytesToLong(bytes);
    }

    public static int bytesToInt32(byte[] bytes) {
        return ByteUtil.bytesToInt(bytes);
    }

    public static int bytesToFixed32(byte[] bytes) {
        return ByteUtil.bytesToInt(bytes);
    }

    public static long bytesToFixed64(byte[] bytes) {
        return ByteUtil.bytesToLong(bytes);
    }

}
