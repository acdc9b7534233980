package app.device;

import codec.StringDecoder;

public class DefaultStrings {
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, "");
}
