package app.messages;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ParamsWrapper extends  Tb.W_2<ParamsWrapper, ParamsWrapper.Builder>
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
                    Params.newBuilder(params_).b(value).Pb();
        } else {
            params_ = value;
        }
    }
    /**
     * <code>params = 1;</code>
     */
    private void clearParams() {  params_ = null;}

    public static ParamsWrapper parseFrom(ByteBuffer data) throws Tb.fa_2 {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, data);
    }
    public static ParamsWrapper parseFrom(byte[] data) throws Tb.fa_2 {
        return Tb.W_2.a(DEFAULT_INSTANCE, data);
    }
    public static ParamsWrapper parseFrom(InputStream input)
            throws IOException {
        return Tb.W_2.b(
                        DEFAULT_INSTANCE, input);
    }
    public static ParamsWrapper parseFrom(Tb.u_2 data) throws Tb.fa_2 {
        return Tb.W_2.a(DEFAULT_INSTANCE, data);
    }

    public static ParamsWrapper parseDelimitedFrom(
            InputStream input)
            throws IOException {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, input);
    }
    public static ParamsWrapper parseDelimitedFrom(
            InputStream input,
            Tb.H_2 extensionRegistry)
            throws IOException {
        return Tb.W_2.b(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ParamsWrapper parseFrom(
            Tb.u_2 data,
            Tb.H_2 extensionRegistry)
            throws Tb.fa_2 {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ParamsWrapper parseFrom(Tb.w_2 input)
            throws IOException {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, input);
    }
    public static ParamsWrapper parseFrom(
            Tb.w_2 input,
            Tb.H_2 extensionRegistry)
            throws IOException {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ParamsWrapper parseFrom(InputStream input,
            Tb.H_2 extensionRegistry)
            throws IOException {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ParamsWrapper parseFrom(
            ByteBuffer data,
            Tb.H_2 extensionRegistry)
            throws Tb.fa_2 {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ParamsWrapper parseFrom(byte[] data,
            Tb.H_2 extensionRegistry)
            throws Tb.fa_2 {
        return Tb.W_2.a(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ParamsWrapper prototype) {
        return (Builder) DEFAULT_INSTANCE.c(prototype);
    }

    public static final class Builder extends
            Tb.W_2.a_2<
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
            uB();
            instance.setParams(value);
            return this;
        }
        /**
         * <code>params = 1;</code>
         */
        public Builder setParams(
                Params.Builder builderForValue) {
            uB();
            instance.setParams(builderForValue.build());
            return this;
        }
        /**
         * <code>params = 1;</code>
         */
        public Builder mergeParams(Params value) {
            uB();
            instance.mergeParams(value);
            return this;
        }
        /**
         * <code>params = 1;</code>
         */
        public Builder clearParams() {  uB();
            instance.clearParams();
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
                return new ParamsWrapper();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "params_",
                };
                String info = "";
                return Tb.W_2.a(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Tb.Oa_2<ParamsWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (ParamsWrapper.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new Tb.W_2.b_2<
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
        Tb.W_2.a(
                ParamsWrapper.class, defaultInstance);
    }

    public static ParamsWrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Tb.Oa_2<ParamsWrapper> PARSER;

    public static Tb.Oa_2<ParamsWrapper> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
