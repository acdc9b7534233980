/*
 * Round-trips four generated protobuf message types through bytes and checks their exact wire
 * encoding in hex. VersionedKeyValue and VersionedValue are compared against fixed hex strings,
 * and VersionedKeyValue2 must parse and re-serialise VersionedKeyValue's bytes unchanged. Config
 * and ParamsWrapper must keep an empty nested params message present across a round trip.
 */
package app.messages;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;

import org.junit.Test;

/** Each message's wire schema is written from its field numbers: version is field 1, the bytes follow. */
public class VersionedKeyValueTest {

    private static final ByteString KEY = ByteString.copyFromUtf8("key bytes");

    @Test
    public void versionAndKeyValueRoundTrip() throws Exception {
        byte[] bytes = VersionedKeyValue.newBuilder().setVersion(2).setKeyValue(KEY).build().toByteArray();
        // Each tag byte is the field number shifted left by 3 and ORed with the wire type. Here 08
        // is field 1 as a varint with value 02, 1a is field 3 length-delimited, and 09 gives the
        // nine bytes of "key bytes" that follow.
        assertEquals("08021a096b6579206279746573", hex(bytes));
        VersionedKeyValue back = VersionedKeyValue.parseFrom(bytes);
        assertEquals(2, back.getVersion());
        assertEquals(KEY, back.getKeyValue());
    }

    @Test
    public void versionedKeyValue2ReadsTheSameWireFormat() throws Exception {
        byte[] bytes = VersionedKeyValue.newBuilder().setVersion(3).setKeyValue(KEY).build().toByteArray();
        // Read through the Versioned type, getSalt returns what VersionedKeyValue wrote as its key
        // value, so both messages use the same field number for these bytes.
        Versioned back = VersionedKeyValue2.parseFrom(bytes);
        assertEquals(3, back.getVersion());
        assertEquals(KEY, back.getSalt());
        // Rebuilding from the parsed message must give byte-identical output, which fails if
        // VersionedKeyValue2 drops or changes either field.
        assertEquals(hex(bytes), hex(VersionedKeyValue2.toBuilder((VersionedKeyValue2) back).build().toByteArray()));
    }

    @Test
    public void versionedValueKeepsItsValueInField2() throws Exception {
        byte[] bytes = VersionedValue.newBuilder().setVersion(1).setKeyValue(KEY).build().toByteArray();
        // Here the tag is 12, which is field 2 length-delimited, so VersionedValue keeps its bytes
        // in a different field from VersionedKeyValue's field 3.
        assertEquals("080112096b6579206279746573", hex(bytes));
        VersionedValue back = VersionedValue.parseFrom(bytes);
        assertEquals(1, back.getVersion());
        assertEquals(KEY, back.getKeyValue());
    }

    @Test
    public void nestedParamsRoundTrip() throws Exception {
        // An empty params message is still written as a zero-length field, so hasParams is true
        // after parsing.
        byte[] bytes = Config.newBuilder().setVersion(4).setParams(ParamsMessage.getDefaultInstance()).build().toByteArray();
        Config config = Config.parseFrom(bytes);
        assertEquals(4, config.getVersion());
        assertEquals(true, config.hasParams());
        // The two bytes 08 04 hold only field 1 with value 4, so no params field is present.
        assertEquals(false, Config.parseFrom(new byte[]{8, 4}).hasParams());

        // Merging a default instance still marks params as set, and the round trip must keep that
        // mark.
        ParamsWrapper wrapper = ParamsWrapper.parseFrom(
                ParamsWrapper.newBuilder().mergeParams(Params.getDefaultInstance()).build().toByteArray());
        assertEquals(true, wrapper.hasParams());
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x keeps the leading zero of bytes under 0x10 and prints a negative byte as its
            // two low hex digits, so (byte) 0xFF gives ff.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
