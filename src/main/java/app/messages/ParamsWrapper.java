package app.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ParamsWrapper extends  GeneratedMessageLite<ParamsWrapper, ParamsWrapper.Builder>
        implements ParamsWrapperOrBuilder {
    private ParamsWrapper() {
    }

    public static final int PARAMS_FIELD_NUMBER = 1;
    private Params params_;
    /**
     * <code>params = 1;</code>
     * @return Whether the params field is set.
     */
    @Override
    public boolean hasParams() {
        return params_ != null;
    }
    /**
     * <code>params = 1;</code>
     * @return The params.
     */
    @Override
    public Params getParams() {
        return params_ == null ? Params.getDefaultInstance() : params_;
    }
    /**
     * <code>params = 1;</code>
     */
    private void setParams(Params value) {
        value.getClass();
        params_ = value;
    }
    /**
     * <code>params = 1;</code>
     */
    private void mergeParams(Params value) {
        value.getClass();
        if (params_ != null &&
                params_ != Params.getDefaultInstance()) {
            params_ =
                    Params.newBuilder(params_).mergeFrom(value).buildPartial();
        } else {
            params_ = value;
        }
    }
    /**
     * <code>params = 1;</code>
     */
    private void clearParams() {  params_ = null;}

    public static ParamsWrapper parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ParamsWrapper parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ParamsWrapper parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
    }
    public static ParamsWrapper parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ParamsWrapper parseDelimitedFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ParamsWrapper parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ParamsWrapper parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ParamsWrapper parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ParamsWrapper parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ParamsWrapper parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ParamsWrapper parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ParamsWrapper parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ParamsWrapper prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ParamsWrapper, Builder> implements
            ParamsWrapperOrBuilder {
        // Construct using app.messages.ParamsWrapper.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>params = 1;</code>
         * @return Whether the params field is set.
         */
        @Override
        public boolean hasParams() {
            return instance.hasParams();
        }
        /**
         * <code>params = 1;</code>
         * @return The params.
         */
        @Override
        public Params getParams() {
            return instance.getParams();
        }
        /**
         * <code>params = 1;</code>
         */
        public Builder setParams(Params value) {
            copyOnWrite();
            instance.setParams(value);
            return this;
        }
        /**
         * <code>params = 1;</code>
         */
        public Builder setParams(
                Params.Builder builderForValue) {
            copyOnWrite();
            instance.setParams(builderForValue.build());
            return this;
        }
        /**
         * <code>params = 1;</code>
         */
        public Builder mergeParams(Params value) {
            copyOnWrite();
            instance.mergeParams(value);
            return this;
        }
        /**
         * <code>params = 1;</code>
         */
        public Builder clearParams() {  copyOnWrite();
            instance.clearParams();
            return this;
        }
    }
    // Answers the runtime's requests for new instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ParamsWrapper();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "params_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ParamsWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (ParamsWrapper.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            ParamsWrapper>(DEFAULT_INSTANCE);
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

    private static final ParamsWrapper DEFAULT_INSTANCE;
    static {
        ParamsWrapper defaultInstance = new ParamsWrapper();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ParamsWrapper.class, defaultInstance);
    }

    public static ParamsWrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ParamsWrapper> PARSER;

    public static Parser<ParamsWrapper> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
