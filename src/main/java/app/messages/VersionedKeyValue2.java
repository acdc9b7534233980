package app.messages;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionedKeyValue2 extends Tb.W_2<VersionedKeyValue2, VersionedKeyValue2.Builder> implements Versioned {
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private Tb.u_2 keyValue_ = Tb.u_2.EMPTY;
    private static final VersionedKeyValue2 DEFAULT_INSTANCE = new VersionedKeyValue2();
    private static volatile Tb.Oa_2<VersionedKeyValue2> PARSER;

    private VersionedKeyValue2() {
    }

    public static VersionedKeyValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedKeyValue2.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue2.Builder toBuilder(VersionedKeyValue2 versionedKeyValue2) {
        return DEFAULT_INSTANCE.c(versionedKeyValue2);
    }

    public static VersionedKeyValue2 parseDelimitedFrom(InputStream inputStream) throws IOException {
        return Tb.W_2.a(DEFAULT_INSTANCE, inputStream);
    }

    public static VersionedKeyValue2 parseFromCodedInput(Tb.w_2 input) throws IOException {
        return Tb.W_2.a(DEFAULT_INSTANCE, input);
    }

    public static Tb.Oa_2<VersionedKeyValue2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        Tb.W_2.a(VersionedKeyValue2.class, DEFAULT_INSTANCE);
    }

    @Override // app.messages.Versioned
    public int getVersion() {
        return this.version_;
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    @Override // app.messages.Versioned
    public Tb.u_2 getSalt() {
        return this.keyValue_;
    }

    private void clearKeyValue() {
        this.keyValue_ = getDefaultInstance().getSalt();
    }

    private void setKeyValue(Tb.u_2 keyValue) {
        keyValue.getClass();
        this.keyValue_ = keyValue;
    }

    public static VersionedKeyValue2 parseFromByteString(Tb.u_2 data) throws Tb.fa_2 {
        return Tb.W_2.a(DEFAULT_INSTANCE, data);
    }

    public static VersionedKeyValue2 parseFromByteString(Tb.u_2 data, Tb.H_2 extensionRegistry) throws Tb.fa_2 {
        return Tb.W_2.a(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKeyValue2 parseFrom(ByteBuffer byteBuffer) throws Tb.fa_2 {
        return Tb.W_2.a(DEFAULT_INSTANCE, byteBuffer);
    }

    public static VersionedKeyValue2 parseFrom(ByteBuffer byteBuffer, Tb.H_2 extensionRegistry) throws Tb.fa_2 {
        return Tb.W_2.a(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static VersionedKeyValue2 parseFrom(byte[] data) throws Tb.fa_2 {
        return Tb.W_2.a(DEFAULT_INSTANCE, data);
    }

    public static VersionedKeyValue2 parseFrom(byte[] data, Tb.H_2 extensionRegistry) throws Tb.fa_2 {
        return Tb.W_2.a(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKeyValue2 parseFrom(InputStream inputStream) throws IOException {
        return Tb.W_2.b(DEFAULT_INSTANCE, inputStream);
    }

    public static VersionedKeyValue2 parseFrom(InputStream inputStream, Tb.H_2 extensionRegistry) throws IOException {
        return Tb.W_2.b(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static VersionedKeyValue2 parseDelimitedFrom(InputStream inputStream, Tb.H_2 extensionRegistry) throws IOException {
        return Tb.W_2.a(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static VersionedKeyValue2 parseFrom(Tb.w_2 input, Tb.H_2 extensionRegistry) throws IOException {
        return Tb.W_2.a(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override // Tb.W_2
    protected final Object a(Tb.W_2.h_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"version_", "keyValue_"};
                return Tb.W_2.a(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Tb.Oa_2<VersionedKeyValue2> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new Tb.W_2.b_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends Tb.W_2.a_2<VersionedKeyValue2, Builder> implements Versioned {
        private Builder() {
            super(VersionedKeyValue2.DEFAULT_INSTANCE);
        }

        @Override // app.messages.Versioned
        public int getVersion() {
            return ((VersionedKeyValue2) this.instance).getVersion();
        }

        public Builder setVersion(int value) {
            uB();
            ((VersionedKeyValue2) this.instance).setVersion(value);
            return this;
        }

        public Builder clearVersion() {
            uB();
            ((VersionedKeyValue2) this.instance).clearVersion();
            return this;
        }

        @Override // app.messages.Versioned
        public Tb.u_2 getSalt() {
            return ((VersionedKeyValue2) this.instance).getSalt();
        }

        public Builder setKeyValue(Tb.u_2 keyValue) {
            uB();
            ((VersionedKeyValue2) this.instance).setKeyValue(keyValue);
            return this;
        }

        public Builder clearKeyValue() {
            uB();
            ((VersionedKeyValue2) this.instance).clearKeyValue();
            return this;
        }
    }
}
