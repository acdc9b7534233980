/*
 * Turns a byte array into a JSON string by walking a JSON schema. decode wraps the bytes as a
 * little-endian buffer, resets the offset and looks up the schema for the named type. readObject
 * then reads varint headers and maps each tag to a field. readArray and readValue read the field's
 * values and recurse into readObject for nested objects. The buffer and offset are shared state,
 * and every read moves both forward. A null schema makes decode return null instead of decoding.
 */
package codec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.unity3d.sdk.services.FieldRule;
import com.unity3d.sdk.services.FieldType;

import network.StringCodec.StringDecoder;
import util.text.StringUtils;

import ads4.AppOpenManager;

/**
 * Decodes a byte buffer into JSON, guided by a JSON schema.
 */

public class BinaryJsonDecoder {

    /**
     * Top-level schema keyed by type name; decode looks up the starting type here and
     * isFieldAbsent reads its tag map from it.
     */
    private JSONObject schema;
    private ByteBuffer buffer;
    /**
     * Read cursor kept in step with the buffer position; readObject compares it with its end
     * bound, so every read must advance both by the bytes consumed.
     */
    private int offset;

    public BinaryJsonDecoder() {

    }

    public BinaryJsonDecoder(JSONObject schema) {
        this.schema = schema;
    }

    public void setSchema(JSONObject schema) {
        this.schema = schema;
    }

    public String decode(String typeName, byte[] bytes) throws Exception {
        // Fails early on an empty type name or null bytes, with the rejected type name at the end
        // of the exception message.
        if (StringUtils.isEmpty(typeName) || bytes == null) {
            throw new Exception(StringDecoder.decode(new byte[]{}, "") + typeName);
        } else {
            // Buffer and offset are instance fields reset per call, so an instance can be reused
            // for several messages but calls must not overlap.
            buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            offset = 0;
            if (schema != null) {
                JSONObject jTypeSchema = schema.getJSONObject(typeName);
                JSONObject jOut = new JSONObject();
                // The whole array is one object, so the end bound is the array length.
                readObject(jOut,jTypeSchema,bytes.length);
                return jOut.toString();
            } else {
                return null;
            }
        }
    }

    public JSONObject getSchema() {
        return schema;
    }


    /**
     * Reads fields until offset reaches iEnd; each varint header gives a tag number whose string
     * form selects a field name from the schema's tag map, and that field's entry supplies its
     * rule and type name.
     */
    private JSONObject readObject(JSONObject jOut, JSONObject jSchema, int iEnd) throws JSONException {
        while (offset < iEnd) {
            JSONObject jHdr = readByteHeader();

            JSONObject jTags = jSchema.getJSONObject(StringDecoder.decode(new byte[]{}, ""));

            int iTag = jHdr.getInt(StringDecoder.decode(new byte[]{}, ""));
            jHdr.getInt(StringDecoder.decode(new byte[]{}, ""));

            String sFieldNumber = iTag + "";
            String sFieldName = jTags.getString(sFieldNumber);
            JSONObject jField = jSchema.getJSONObject(sFieldName);
            String sFieldQualifier = jField.getString(StringDecoder.decode(new byte[]{}, ""));

            String sFieldTypeID = jField.getString(StringDecoder.decode(new byte[]{}, ""));

            FieldRule qualifier = FieldRule.valueOf(sFieldQualifier);

            switch (qualifier) {
                case DDb:
                    // Creates the array on the first occurrence so later occurrences of the same
                    // field extend it, while CDb and required fields overwrite any earlier value.
                    if (jOut.isNull(sFieldName)) {
                        jOut.put(sFieldName, new JSONArray());
                    }

                    JSONArray jArr = jOut.getJSONArray(sFieldName);
                    readArray(jArr, sFieldTypeID, jSchema);
                    break;

                case CDb:
                case required:
                    jOut.put(sFieldName, readValue(sFieldTypeID, jSchema));
                    break;

                default:
                    break;
            }
        }

        return jOut;
    }

    private void readArray(JSONArray jOut, String sType, JSONObject jSchema) throws JSONException {
        FieldType type = FieldType.forName(sType);
        // IDb and JDb elements are read one per occurrence; any other type is read as a varint
        // count followed by that many values.
        if (type == FieldType.IDb || type == FieldType.JDb) {
            jOut.put(readValue(sType, jSchema));
        } else {

            // element count precedes the values
            int iCount = readVarint();

            for (int i = 0; i < iCount; i++) {
                jOut.put(readValue(sType, jSchema));
            }
        }
    }

    private Object readValue(String sType, JSONObject jSchema) throws JSONException {

        FieldType type = FieldType.forName(StringDecoder.decode(new byte[]{}, "") + sType);

        switch (type) {
            case IDb: {
                // Length-prefixed bytes decoded with the default charset; offset is advanced by
                // hand because buffer.get moves only the buffer position.
                int iLen = readVarint();
                byte[] bytes = new byte[iLen];
                buffer.get(bytes, 0, iLen);
                offset += iLen;
                return new String(bytes, AppOpenManager.DEFAULT_CHARSET);
            }
            case FDb:
            case GDb: {
                int n = readVarint();
                // Zigzag decoding maps unsigned values back to signed: n=3 gives 1 ^ -1 = -2, and
                // n=4 gives 2 ^ 0 = 2.
                return (n >>> 1) ^ -(n & 1);
            }
            case EDb: {
                return readVarint();
            }
            case HDb: {
                // Relative read in the buffer's little-endian order; offset is then advanced
                // separately by the double width.
                double dValue = buffer.getDouble();
                offset += ProtoWriter.DOUBLE_BYTES;
                return dValue;
            }
            case KDb: {
                float fValue = buffer.getFloat();
                offset += ProtoWriter.FLOAT_BYTES;
                return fValue;
            }


            default: {

                JSONObject jSchemaObjects = null;

                // A schema without the nested-object map is treated as having an empty one, so an
                // unknown type returns null instead of throwing.
                if (jSchema.isNull(StringDecoder.decode(new byte[]{}, ""))) {
                    jSchemaObjects = new JSONObject();
                } else {
                    jSchemaObjects = jSchema.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                }

                if (!jSchemaObjects.isNull(sType)) {

                    JSONObject jSubSchema = jSchemaObjects.getJSONObject(sType);

                    // nested object length, then its fields
                    int iLen = readVarint();

                    JSONObject jObj = new JSONObject();

                    // The nested length becomes an absolute end bound, for example offset 10 and
                    // length 5 stop the nested loop at 15.
                    readObject(jObj, jSubSchema, offset + iLen);

                    return jObj;
                }
            }
        }
        // Reached when the type matches no case and names no nested schema.
        return null;
    }

    /**
     * Reads a four-byte header without advancing and splits it into
     * the low 3 bits and the remaining bits.
     */
    private JSONObject peekHeader() throws JSONException {
        byte[] bytes = peekInt();

        int i32Hdr = WireBytes.bytesToFixed32(bytes);

        JSONObject jHeader = new JSONObject();
        jHeader.put(StringDecoder.decode(new byte[]{}, ""), i32Hdr & 0x07);
        jHeader.put(StringDecoder.decode(new byte[]{}, ""), i32Hdr >> 3);
        return jHeader;
    }

    private JSONObject readByteHeader() throws JSONException {
        // Unlike peekHeader and readHeader, the header here is a varint, split the same way: 0x12
        // (18) gives 18 & 7 = 2 and 18 >> 3 = 2.
        int i32Hdr = readVarint();

        JSONObject jHeader = new JSONObject();
        jHeader.put(StringDecoder.decode(new byte[]{}, ""), i32Hdr & 0x07);
        jHeader.put(StringDecoder.decode(new byte[]{}, ""), i32Hdr >> 3);
        return jHeader;
    }

    private JSONObject readHeader() throws JSONException {

        // Consumes four bytes, moving both offset and buffer position.
        byte[] bytes = readInt(false);

        int i32Hdr = WireBytes.bytesToFixed32(bytes);

        JSONObject jHeader = new JSONObject();
        jHeader.put(StringDecoder.decode(new byte[]{}, ""), i32Hdr & 0x07);
        jHeader.put(StringDecoder.decode(new byte[]{}, ""), i32Hdr >> 3);
        return jHeader;
    }

    private byte[] peekInt() {
        return readInt(true);
    }

    /**
     * Uses an absolute getInt at offset, which leaves the buffer position alone; only a non-peek
     * read moves offset and position to offset + 4. The int is re-encoded in a new buffer's
     * default big-endian order.
     */
    private byte[] readInt(boolean bPeekOnly) {
        ByteBuffer intBytes = ByteBuffer.allocate(4);
        int tempOffset = offset;
        int i32 = buffer.getInt(tempOffset);
        intBytes.putInt(i32);
        tempOffset += 4;

        if (!bPeekOnly) {
            offset = tempOffset;
            buffer.position(tempOffset);
        }
        intBytes.flip();
        return intBytes.array();
    }

    /**
     * Checks the header at offset against the top-level schema's tag map without consuming it; a
     * tag missing from the map counts as absent.
     */
    private boolean isFieldAbsent() throws JSONException {
        JSONObject jFields = schema.getJSONObject(StringDecoder.decode(new byte[]{}, ""));

        //Read field number
        JSONObject jHdr = peekHeader();

        int iTag = jHdr.getInt(StringDecoder.decode(new byte[]{}, ""));

        return jFields.isNull(iTag + "");
    }

    private byte readByte() {
        byte b = buffer.get();
        offset++;
        return b;
    }

    /**
     * Collects 7 bits per byte, least significant first, until a byte with the high bit clear,
     * which is non-negative as a signed byte. Bytes 0xAC 0x02 give 44 + (2 << 7) = 300. Only the
     * low 32 bits are returned.
     */
    private int readVarint() {
        long result = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return (int) result;
            }
        }
    }
}
