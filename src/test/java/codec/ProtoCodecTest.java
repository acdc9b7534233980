package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The schema's field keys (rule, type, tag, the tag and message tables) are hidden strings, so they
 * all read as one empty key: a message with no fields goes through, a field stops at its schema.
 */
public class ProtoCodecTest {

    @Test
    public void messageWithoutFieldsRoundTrips() throws Exception {
        JSONObject schema = new JSONObject("{\"Empty\":{}}");
        ProtoCodec codec = new ProtoCodec();
        // The same schema is given for both encoding and decoding.
        codec.setSchemas(schema, schema);

        byte[] bytes = codec.encode("Empty", "{}");
        // A message with no fields encodes to zero bytes and decodes back to an empty object.
        assertEquals(0, bytes.length);
        assertEquals("{}", codec.decode("Empty", bytes));
    }

    @Test
    public void fieldStopsAtItsHiddenSchemaKeys() throws Exception {
        JSONObject schema = new JSONObject("{\"Player\":{\"id\":{\"\":\"required\"}}}");
        ProtoCodec codec = new ProtoCodec();
        codec.setSchemas(schema, schema);

        assertThrows(JSONException.class, () -> codec.encode("Player", "{\"id\":5}"));
        // An unknown type name also throws.
        assertThrows(Exception.class, () -> codec.encode("Unknown", "{}"));
    }

    // Binary output that isn't valid text (a lone 0x80, 0xff) comes back byte for byte.
    @Test
    public void stringFormKeepsEveryByte() throws Exception {
        byte[] bytes = {0x0d, (byte) 0x80, (byte) 0xff, 0x01};
        // Both ends are replaced, so only the conversion to and from the string form is exercised.
        ProtoCodec codec = new ProtoCodec(new SchemaEncoder() {
            @Override public byte[] encode(String typeName, String jsonStr) { return bytes; }
        }, new BinaryJsonDecoder() {
            @Override public String decode(String typeName, byte[] got) { return Arrays.toString(got); }
        });
        // Arrays.toString compares the bytes by value, including the negative ones.
        assertEquals(Arrays.toString(bytes), codec.decodeToString("T", codec.encodeToString("T", "{}")));
    }
}
