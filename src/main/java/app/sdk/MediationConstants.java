/*
 * Holds one public shared string constant produced by the string decoder.
 */
package app.sdk;

import network.StringCodec;

public class MediationConstants {
    public static final String defaultValue = StringCodec.StringDecoder.c(new byte[]{}, "");
}
