package app.messages;

import java.nio.ByteBuffer;

public final class Config extends
        com.google.protobuf.GeneratedMessageLite<Config, Config.Builder> implements
        ConfigOrBuilder {
    private Config() {
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    @Override
    public int getVersion() {
        return version_;
    }

    private void clearVersion() {
        version_ = 0;
    }

    private void setVersion(int value) {
        
        version_ = value;
    }

    public static final int PARAMS_FIELD_NUMBER = 2;
    private app.messages.ParamsMessage params_;

    @Override
    public boolean hasParams() {
        return params_ != null;
    }

    @Override
    public app.messages.ParamsMessage getParams() {
        return params_ == null ? app.messages.ParamsMessage.getDefaultInstance() : params_;
    }

    private void setParams(app.messages.ParamsMessage value) {
        value.getClass();
    params_ = value;
        
    }

    private void mergeParams(app.messages.ParamsMessage value) {
        value.getClass();
        if (params_ != null &&
            params_ != app.messages.ParamsMessage.getDefaultInstance()) {
            params_ =
                app.messages.ParamsMessage.newBuilder(params_).mergeFrom(value).buildPartial();
        } else {
            params_ = value;
        }
        
    }

    private void clearParams() {  params_ = null;
        
    }

    public static Config parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Config parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Config parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Config parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Config parseFrom(com.google.protobuf.ByteString data)

            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Config parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)

            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Config parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Config parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Config parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Config parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Config parseFrom(com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Config parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(app.messages.Config prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                app.messages.Config, Builder> implements
            ConfigOrBuilder {
        // Construct using app.messages.Config.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public int getVersion() {
            return instance.getVersion();
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            ((Config) instance).setVersion(value);
            return this;
        }

        public Builder clearVersion() {            copyOnWrite();
            ((Config) instance).clearVersion();
            return this;
        }

        @Override
        public boolean hasParams() {
            return instance.hasParams();
        }
        @Override
        public app.messages.ParamsMessage getParams() {
            return instance.getParams();
        }

        public Builder setParams(app.messages.ParamsMessage value) {            copyOnWrite();
            ((Config) instance).setParams(value);
            return this;
            }

        public Builder setParams(
            app.messages.ParamsMessage.ParamsMessageBuilder builderForValue) {            copyOnWrite();
            ((Config) instance).setParams(builderForValue.build());
            return this;
        }

        public Builder mergeParams(app.messages.ParamsMessage value) {            copyOnWrite();
            ((Config) instance).mergeParams(value);
            return this;
        }

        public Builder clearParams() {            copyOnWrite();
            ((Config) instance).clearParams();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Config();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "version_",
                    "params_",
                };
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\t";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Config> parser = PARSER;
                if (parser == null) {
                    synchronized (Config.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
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


    private static final Config DEFAULT_INSTANCE = new Config();
    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            Config.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<Config> PARSER;

    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<Config> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
