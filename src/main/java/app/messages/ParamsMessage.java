package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message in Config's params field. The code names none of its fields, so it has none. */
public final class ParamsMessage extends GeneratedMessageLite<ParamsMessage, ParamsMessage.ParamsMessageBuilder> {
    private ParamsMessage() {
    }

    public static ParamsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ParamsMessageBuilder newBuilder(ParamsMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class ParamsMessageBuilder extends GeneratedMessageLite.Builder<ParamsMessage, ParamsMessageBuilder> {
        private ParamsMessageBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ParamsMessage();
            case NEW_BUILDER:
                return new ParamsMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final ParamsMessage DEFAULT_INSTANCE = new ParamsMessage();
    static {
        GeneratedMessageLite.registerDefaultInstance(ParamsMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ParamsMessage> PARSER;
}
