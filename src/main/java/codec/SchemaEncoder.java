/*
 * Encodes JSON text as protobuf-style bytes, guided by a JSON schema that maps type names to field
 * tables whose entries hold a rule, a type name and a field number. encode checks its arguments,
 * looks up the type's table and runs validate recursively against nested message tables.
 * encodeFields then walks the data's keys and writes a tag and a value for each through
 * ProtoWriter. Nested messages are encoded into their own ProtoWriter first so their length can
 * precede them. The schema field is shared by all calls, and setSchema replaces it for later ones.
 */
package codec;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.StringCodec.StringDecoder;
import util.text.StringUtils;

import ads4.AppOpenManager;

public class SchemaEncoder {


    private JSONObject schema;


    public SchemaEncoder() {

    }


    public SchemaEncoder(JSONObject schema) {
        this.schema = schema;
    }


    /**
     * The field number sits above the low three bits, which hold FieldType's value for the type;
     * field 2 with value 2 gives (2<<3)|2 = 18.
     */
    private int makeTag(String typeName, int fieldNumber) {
        return fieldNumber << 3 | com.unity3d.sdk.services.FieldType.forName(StringDecoder.decode(new byte[]{}, "") + typeName).getValue();
    }

    /**
     * For IDb and JDb each element gets its own tag followed by its value. Any other type writes
     * one tag, then the element count as a varint, then the elements back to back; three elements
     * give tag, 3 and three values.
     */
    private void encodeRepeated(JSONArray array, JSONObject field, ProtoWriter output, JSONObject schema) throws JSONException {
        String typeName = field.getString(StringDecoder.decode(new byte[]{}, ""));
        int fieldNumber = field.getInt(StringDecoder.decode(new byte[]{}, ""));
        com.unity3d.sdk.services.FieldType type = com.unity3d.sdk.services.FieldType.forName(typeName);

        if (type == com.unity3d.sdk.services.FieldType.IDb || type == com.unity3d.sdk.services.FieldType.JDb) {
            for (int i = 0; i < array.length(); i++) {
                output.writeVarintInt(makeTag(typeName, fieldNumber));
                encodeValue(array.get(i), typeName, output, schema);
            }
        } else {
            output.writeVarintInt(makeTag(typeName, fieldNumber));
            output.writeVarintInt(array.length());
            for (int i = 0; i < array.length(); i++) {
                encodeValue(array.get(i), typeName, output, schema);
            }
        }

    }

    /**
     * Scalars are parsed from the value's string form, so a JSON number and a numeric string both
     * work, while non-numeric text throws NumberFormatException. EDb is a plain varint, GDb and
     * FDb are zigzagged, KDb is four float bytes, HDb is eight double bytes, and IDb is a
     * length-prefixed byte run.
     */
    private void encodeValue(Object value, String typeName, ProtoWriter output, JSONObject schema) throws JSONException {
        com.unity3d.sdk.services.FieldType type = com.unity3d.sdk.services.FieldType.forName(StringDecoder.decode(new byte[]{}, "") + typeName);
        switch (type) {
            case EDb:
                output.writeVarintInt(Integer.parseInt(value.toString()));
                break;
            case GDb:
            case FDb:
                output.writeSInt32(Integer.parseInt(value.toString()));
                break;
            case KDb:
                output.writeFloat(Float.parseFloat(value.toString()));
                break;
            case HDb:
                output.writeDouble(Double.parseDouble(value.toString()));
                break;
            case IDb:
                byte[] bytes = value.toString().getBytes(AppOpenManager.DEFAULT_CHARSET);
                output.writeVarintInt(bytes.length);
                output.writeBytes(bytes);
                break;
            // Any other type counts as a nested message from a sub-table of the current schema;
            // the value must be a JSONObject, or the cast throws. A type with no entry writes
            // nothing here.
            default:
                JSONObject typeSchema;
                if (schema.isNull(StringDecoder.decode(new byte[]{}, ""))) {
                    typeSchema = new JSONObject();
                } else {
                    typeSchema = schema.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                }
                if (!typeSchema.isNull(typeName)) {
                    ProtoWriter subOutput = new ProtoWriter();
                    encodeFields(subOutput, typeSchema.getJSONObject(typeName), (JSONObject) value);
                    byte[] subBytes = subOutput.toByteArray();
                    output.writeVarintInt(subBytes.length);
                    output.writeBytes(subBytes);
                }
                break;
        }

    }

    /**
     * Walks the data's keys rather than the schema's, so only fields present in the data are
     * written, in the JSONObject's key order. A data key that has no schema entry makes
     * getJSONObject throw JSONException.
     */
    private void encodeFields(ProtoWriter output, JSONObject schema, JSONObject data) throws JSONException {
        Iterator<String> it = data.keys();
        while (it.hasNext()) {
            String fieldName = it.next();
            Object value = data.get(fieldName);
            JSONObject field = schema.getJSONObject(fieldName);
            String fieldRule = field.getString(StringDecoder.decode(new byte[]{}, ""));
            String typeName = field.getString(StringDecoder.decode(new byte[]{}, ""));
            int fieldNumber = field.getInt(StringDecoder.decode(new byte[]{}, ""));
            // valueOf throws IllegalArgumentException for a rule name outside FieldRule. required
            // and CDb write one tag and one value; DDb expects a JSONArray and writes nothing for
            // null or empty arrays.
            switch (com.unity3d.sdk.services.FieldRule.valueOf(fieldRule)) {
                case required:
                case CDb:
                    output.writeVarintInt(makeTag(typeName, fieldNumber));
                    encodeValue(value, typeName, output, schema);
                    break;
                case DDb:
                    if (value != null) {
                        JSONArray array = (JSONArray) value;
                        if (array.length() > 0) {
                            encodeRepeated(array, field, output, schema);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Walks the schema's keys so that required fields missing from the data are caught, and
     * returns false at the first failing field. Nested message fields are validated recursively,
     * and for DDb fields each array element is checked in turn. Null data or a null schema throws
     * instead of returning false.
     */
    private boolean validate(JSONObject data, JSONObject schema) throws Exception {
        if (data == null || schema == null) {
            throw new Exception(StringDecoder.decode(new byte[]{}, "") + data + StringDecoder.decode(new byte[]{}, "") + schema);
        }
        Iterator<String> it = schema.keys();
        while (it.hasNext()) {
            String key = it.next();
            JSONObject item = schema.getJSONObject(key);
            // Schema entries that lack this key are skipped entirely and never checked.
            if (item.isNull(StringDecoder.decode(new byte[]{}, ""))) {
                continue;
            }
            String rule = item.getString(StringDecoder.decode(new byte[]{}, ""));
            String type = item.getString(StringDecoder.decode(new byte[]{}, ""));
            JSONObject messageTypeSchema;
            if (item.isNull(StringDecoder.decode(new byte[]{}, ""))) {
                messageTypeSchema = new JSONObject();
            } else {
                messageTypeSchema = item.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
            }
            JSONObject otherSchema;
            if (item.isNull(StringDecoder.decode(new byte[]{}, ""))) {
                otherSchema = new JSONObject();
            } else {
                otherSchema = item.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
            }
            switch (com.unity3d.sdk.services.FieldRule.valueOf(rule)) {
                case required:
                    if (data.isNull(key)) {
                        return false;
                    } else {
                        if (!data.isNull(key)) {
                            if (!messageTypeSchema.isNull(type)) {
                                if (!validate(data.getJSONObject(key), messageTypeSchema.getJSONObject(type))) {
                                    return false;
                                }
                            }
                        }
                    }
                    break;
                case CDb:
                    if (!data.isNull(key)) {
                        if (!messageTypeSchema.isNull(type)) {
                            if (!validate(data.getJSONObject(key), messageTypeSchema.getJSONObject(type))) {
                                return false;
                            }
                        }
                    }
                    break;
                case DDb:
                    if (!data.isNull(key)) {
                        if (!messageTypeSchema.isNull(type)) {
                            JSONArray array = data.getJSONArray(key);
                            for (int i = 0; i < array.length(); i++) {
                                if (!validate(array.getJSONObject(i), messageTypeSchema.getJSONObject(type))) {
                                    return false;
                                }
                            }
                        }
                    }
                    break;
            }
        }
        return true;
    }


    public void setSchema(JSONObject schema) {
        this.schema = schema;
    }


    public byte[] encode(String typeName, String jsonStr) throws Exception {

        // An empty type name or empty JSON text throws before the schema is touched.
        if (StringUtils.isEmpty(typeName) || StringUtils.isEmpty(jsonStr)) {
            throw new Exception(StringDecoder.decode(new byte[]{}, "") + jsonStr + StringDecoder.decode(new byte[]{}, "") + typeName);
        }
        // An unknown type name throws; with no schema set, this line throws NullPointerException.
        if (schema.isNull(typeName)) {
            throw new Exception(StringDecoder.decode(new byte[]{}, "") + jsonStr + StringDecoder.decode(new byte[]{}, "") + typeName);
        }
        JSONObject typeSchema = schema.getJSONObject(typeName);
        // Malformed JSON text throws JSONException here, before validation.
        JSONObject jsonData = new JSONObject(jsonStr);
        //数据校验
        if (!validate(jsonData, typeSchema)) {
            throw new Exception(StringDecoder.decode(new byte[]{}, "") + jsonStr + StringDecoder.decode(new byte[]{}, "") + typeName);
        }

        // Each call gets a fresh writer, so output from earlier calls never mixes in.
        ProtoWriter output = new ProtoWriter();
        if (typeSchema != null) {
            encodeFields(output, typeSchema, jsonData);
            return output.toByteArray();
        }
        return null;
    }

    public JSONObject getSchema() {
        return schema;
    }
}
