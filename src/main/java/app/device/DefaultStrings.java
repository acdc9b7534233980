/*
 * Holds one shared string constant, decoded once when the class loads.
 */
package app.device;

import network.StringCodec.StringDecoder;

public class DefaultStrings {
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, "");
}
