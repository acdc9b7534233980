/*
 * Appends protobuf-style wire encodings to one growing in-memory buffer: varints for int types,
 * little-endian fixed-width bytes for fixed and floating types, zigzag varints for sint types, and
 * length-prefixed runs for strings. Every write method ends in writeRawByte or writeBytesRange on
 * the same ByteArrayOutputStream, so writes append in call order. toByteArray returns a copy of
 * everything written so far. The static helpers compute varint sizes and zigzag values without
 * touching the buffer.
 */
package codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import network.StringCodec.StringDecoder;

public final class ProtoWriter {

    private ByteArrayOutputStream buffer;

    public ProtoWriter() {
        buffer = new ByteArrayOutputStream();
    }

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    public void writeString(String value) throws IOException {
        // The prefix is the encoded byte length rather than the char count, so multi-byte
        // characters are counted correctly.
        final byte[] bytes = value.getBytes(StringDecoder.decode(new byte[]{}, ""));
        writeRawVarint32(bytes.length);
        writeBytes(bytes);
    }

    public void writeFloat(float value) {
        writeRawLittleEndian32(Float.floatToRawIntBits(value));
    }

    public void writeBytes(byte[] buffer) {
        writeBytesRange(buffer, 0, buffer.length);
    }

    public void writeInt32(int value) throws IOException {
        writeVarintInt(value);
    }

    public void writeFixed32(int value) throws IOException {
        writeRawLittleEndian32(value);
    }

    /**
     * A negative int goes through the 64-bit path so it is sign-extended; -1 becomes nine 0xFF
     * bytes followed by 0x01, ten bytes in all.
     */
    public void writeVarintInt(int value) {
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            // Must sign-extend.
            writeRawVarint64(value);
        }
    }

    public void writeByte(int value) {
        writeRawByte((byte) value);
    }


    /**
     * The lowest byte comes first, so 0x12345678 writes 78 56 34 12.
     */
    public void writeRawLittleEndian32(int value) {
        writeByte((value) & 0xFF);
        writeByte((value >> 8) & 0xFF);
        writeByte((value >> 16) & 0xFF);
        writeByte((value >> 24) & 0xFF);
    }

    /**
     * Each byte carries seven bits, low group first, with 0x80 set on every byte but the last. For
     * 300 the first byte is 0x2C|0x80 = 0xAC, and 300>>>7 = 2 is then written as 0x02. The
     * unsigned shift lets a negative input end after five bytes.
     */
    public void writeRawVarint32(int value) {
        while (true) {
            if ((value & ~0x7F) == 0) {
                writeByte(value);
                return;
            } else {
                writeByte((value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }


    public void writeSFixed32(int value) throws IOException {
        writeRawLittleEndian32(value);
    }

    public void writeSInt32(int value) {
        writeRawVarint32(zigZag32(value));
    }

    public void writeUInt32(int value) throws IOException {
        writeRawVarint32(value);
    }

    /**
     * A single 0 or 1 byte, which is also the one-byte varint for those values.
     */
    public void writeBool(boolean value) throws IOException {
        writeByte(value ? 1 : 0);
    }

    public void writeDouble(double value) {
        writeRawLittleEndian64(Double.doubleToRawLongBits(value));
    }

    public void writeBytesRange(byte[] buffer, int start, int count) {
        this.buffer.write(buffer, start, count);
    }

    public void writeFixed64(long value) throws IOException {
        writeRawLittleEndian64(value);
    }

    public void writeRawByte(byte value) {
        buffer.write(value);
    }

    public void writeInt64(long value) {
        writeRawVarint64(value);
    }

    public void writeRawLittleEndian64(long value) {
        writeByte((int) value & 0xFF);
        writeByte((int) (value >> 8) & 0xFF);
        writeByte((int) (value >> 16) & 0xFF);
        writeByte((int) (value >> 24) & 0xFF);
        writeByte((int) (value >> 32) & 0xFF);
        writeByte((int) (value >> 40) & 0xFF);
        writeByte((int) (value >> 48) & 0xFF);
        writeByte((int) (value >> 56) & 0xFF);
    }

    /**
     * Same loop as writeRawVarint32 on a long; a negative value shifts out seven bits per round
     * and takes ten bytes.
     */
    public void writeRawVarint64(long value) {
        while (true) {
            if ((value & ~0x7FL) == 0) {
                writeByte((int) value);
                return;
            } else {
                writeByte(((int) value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }


    public void writeSFixed64(long value) throws IOException {
        writeRawLittleEndian64(value);
    }

    public void writeSInt64(long value) throws IOException {
        writeRawVarint64(zigZag64(value));
    }

    public void writeUInt64(long value) throws IOException {
        writeRawVarint64(value);
    }


    public static final int FLOAT_BYTES = Float.SIZE / Byte.SIZE;
    public static final int DOUBLE_BYTES = Double.SIZE / Byte.SIZE;

    /**
     * Counts the 7-bit groups needed by testing for any set bit above each boundary; any negative
     * int has its top bit set and reports 5, matching what writeRawVarint32 emits for it.
     */
    public static int computeVarint32Size(int value) {
        if ((value & (0xffffffff << 7)) == 0) return 1;
        if ((value & (0xffffffff << 14)) == 0) return 2;
        if ((value & (0xffffffff << 21)) == 0) return 3;
        if ((value & (0xffffffff << 28)) == 0) return 4;
        return 5;
    }

    /**
     * Keeps small magnitudes small: 0 gives 0, -1 gives (-2)^(-1) = 1, 1 gives 2, and -2 gives 3.
     */
    public static int zigZag32(final int value) {
        return (value << 1) ^ (value >> 31);
    }


    /**
     * The last mask keeps only the sign bit, so any negative long reports 10.
     */
    public static int computeVarint64Size(long value) {
        if ((value & (0xffffffffffffffffL << 7)) == 0) return 1;
        if ((value & (0xffffffffffffffffL << 14)) == 0) return 2;
        if ((value & (0xffffffffffffffffL << 21)) == 0) return 3;
        if ((value & (0xffffffffffffffffL << 28)) == 0) return 4;
        if ((value & (0xffffffffffffffffL << 35)) == 0) return 5;
        if ((value & (0xffffffffffffffffL << 42)) == 0) return 6;
        if ((value & (0xffffffffffffffffL << 49)) == 0) return 7;
        if ((value & (0xffffffffffffffffL << 56)) == 0) return 8;
        if ((value & (0xffffffffffffffffL << 63)) == 0) return 9;
        return 10;
    }

    /**
     * The arithmetic shift gives all ones for a negative value, so the doubled value is inverted;
     * for a non-negative value it gives zero.
     */
    public static long zigZag64(final long value) {
        return (value << 1) ^ (value >> 63);
    }
}
