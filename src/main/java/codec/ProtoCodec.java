/*
 * Wraps a schema-driven encoder and decoder behind one object, turning a type name plus JSON text
 * into bytes and back. The string variants carry the bytes inside a String through ISO-8859-1.
 * Either setSchemas or the two-argument constructor must supply the encoder and decoder before any
 * encode or decode call, because both fields otherwise stay null.
 */
package codec;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ProtoCodec {

    private SchemaEncoder encoder;

    private BinaryJsonDecoder decoder;


    public ProtoCodec() {

    }

    public ProtoCodec(SchemaEncoder encoder, BinaryJsonDecoder decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }


    public String encodeToString(String typeName, String jsonStr) throws Exception {
        byte[] bytes = encoder.encode(typeName, jsonStr);
        // ISO-8859-1 maps each byte 0 to 255 to the char with the same code, so decodeToString can
        // recover exactly these bytes.
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    public String decodeToString(String typeName, String jsonStr) throws Exception {
        return decoder.decode(typeName, jsonStr.getBytes(StandardCharsets.ISO_8859_1));
    }

    public byte[] encode(String typeName, String jsonStr) throws Exception {
        return encoder.encode(typeName, jsonStr);
    }

    public String decode(String typeName, byte[] bytes) throws Exception {
        return decoder.decode(typeName, bytes);
    }

    /**
     * Existing instances, including ones passed to the constructor, keep their identity and only
     * get a new schema; instances are created only when missing.
     */
    public void setSchemas(JSONObject encodeSchema, JSONObject decodeSchema) {
        if (encoder == null) {
            encoder = new SchemaEncoder(encodeSchema);
        } else {
            encoder.setSchema(encodeSchema);
        }

        if (decoder == null) {
            decoder = new BinaryJsonDecoder(decodeSchema);
        } else {
            decoder.setSchema(decodeSchema);
        }
    }
}
