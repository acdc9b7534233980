package com.unity3d.sdk.services;

/**
 * A field's type in the codec's schema, with its protobuf wire type: unsigned varint (EDb),
 * zig-zag varints (FDb, GDb), double (HDb), string (IDb), message (JDb) and float (KDb).
 */
public enum FieldType {
    /**
     * Wire types follow protobuf: 0 is varint, 1 fixed 64-bit, 2 length-delimited and 5 fixed
     * 32-bit.
     */
    EDb(0),
    FDb(0),
    GDb(0),
    HDb(1),
    IDb(2),
    JDb(2),
    KDb(5);

    private final int value;

    FieldType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of this name; any other name is a message type. */
    public static FieldType forName(String name) {
        for (FieldType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        // Unknown names, and null, fall back to the message type instead of failing.
        return JDb;
    }
}
