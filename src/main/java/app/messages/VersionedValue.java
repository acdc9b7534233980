package app.messages;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionedValue extends
        Tb.W_2<VersionedValue, VersionedValue.Builder> implements
        VersionedValueOrBuilder {
    private VersionedValue() {
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    /**
     * <code>version = 1;</code>
     *
     * @return The version.
     */
    @Override
    public int getVersion() {
        return version_;
    }

    /**
     * <code>version = 1;</code>
     *
     * @param value The version to set.
     */
    private void setVersion(int value) {

        version_ = value;
    }

    /**
     * <code>version = 1;</code>
     */
    private void clearVersion() {

        version_ = 0;
    }

    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private Tb.u_2 keyValue_ = Tb.u_2.EMPTY;
    /**
     * <code>bytes key_value = 2;</code>
     *
     * @return The keyValue.
     */
    @Override
    public Tb.u_2 getKeyValue() {
        return keyValue_;
    }

    /**
     * <code>bytes key_value = 2;</code>
     *
     * @param value The keyValue to set.
     */
    private void setKeyValue(Tb.u_2 value) {
        value.getClass();

        keyValue_ = value;
    }

    /**
     * <code>bytes key_value = 2;</code>
     */
    private void clearKeyValue() {

        keyValue_ = getDefaultInstance().getKeyValue();
    }

    public static VersionedValue parseFrom(
            ByteBuffer data)
            throws Tb.fa_2 {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, data);
    }
    public static VersionedValue parseFrom(
            byte[] data)
            throws Tb.fa_2 {
        return Tb.W_2.a(DEFAULT_INSTANCE, data);
    }
    public static VersionedValue parseFrom(
            InputStream input)
            throws IOException {
        return Tb.W_2.b(
                DEFAULT_INSTANCE, input);
    }
    public static VersionedValue parseFrom(
            Tb.u_2 data)
            throws Tb.fa_2 {
        return Tb.W_2.a(DEFAULT_INSTANCE, data);
    }

    public static VersionedValue parseDelimitedFrom(
            InputStream input)
            throws IOException {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, input);
    }
    public static VersionedValue parseDelimitedFrom(
            InputStream input,
            Tb.H_2 extensionRegistry)
            throws IOException {
        return Tb.W_2.b(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VersionedValue parseFrom(
            Tb.u_2 data,
            Tb.H_2 extensionRegistry)
            throws Tb.fa_2 {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedValue parseFrom(
            Tb.w_2 input)
            throws IOException {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, input);
    }
    public static VersionedValue parseFrom(
            Tb.w_2 input,
            Tb.H_2 extensionRegistry)
            throws IOException {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VersionedValue parseFrom(
            InputStream input,
            Tb.H_2 extensionRegistry)
            throws IOException {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VersionedValue parseFrom(
            ByteBuffer data,
            Tb.H_2 extensionRegistry)
            throws Tb.fa_2 {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VersionedValue parseFrom(
            byte[] data,
            Tb.H_2 extensionRegistry)
            throws Tb.fa_2 {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(VersionedValue prototype) {
        return (Builder) DEFAULT_INSTANCE.c(prototype);
    }

    public static final class Builder extends
            Tb.W_2.a_2<
                    VersionedValue, Builder> implements
            VersionedValueOrBuilder {
        // Construct using app.messages.VersionedValue.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>version = 1;</code>
         * @return The version.
         */
        @Override
        public int getVersion() {
            return instance.getVersion();
        }
        /**
         * <code>version = 1;</code>
         * @param value The version to set.
         * @return This builder for chaining.
         */
        public Builder setVersion(int value) {
            uB();
            instance.setVersion(value);
            return this;
        }
        /**
         * <code>version = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearVersion() {
            uB();
            instance.clearVersion();
            return this;
        }

        /**
         * <code>bytes key_value = 2;</code>
         * @return The keyValue.
         */
        @Override
        public Tb.u_2 getKeyValue() {
            return instance.getKeyValue();
        }
        /**
         * <code>bytes key_value = 2;</code>
         * @param value The keyValue to set.
         * @return This builder for chaining.
         */
        public Builder setKeyValue(Tb.u_2 value) {
            uB();
            instance.setKeyValue(value);
            return this;
        }
        /**
         * <code>bytes key_value = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearKeyValue() {
            uB();
            instance.clearKeyValue();
            return this;
        }
    }
    // Answers the runtime's requests for new instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings("unchecked")
    protected final Object a(
            Tb.W_2.h_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedValue();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "version_",
                        "keyValue_",
                };
                String info = "";
                return Tb.W_2.a(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Tb.Oa_2<VersionedValue> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new Tb.W_2.b_2<
                                            VersionedValue>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final VersionedValue DEFAULT_INSTANCE;
    static {
        VersionedValue defaultInstance = new VersionedValue();

        DEFAULT_INSTANCE = defaultInstance;
        Tb.W_2.a(
                VersionedValue.class, defaultInstance);
    }

    public static VersionedValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Tb.Oa_2<VersionedValue> PARSER;

    public static Tb.Oa_2<VersionedValue> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
