package app.sdk;

public class MediationConstants {
    public static final String defaultValue = StringCodec.StringDecoder.c(new byte[]{}, "");
}
