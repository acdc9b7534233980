/*
 * Shared string constants for mediation and ad types, each decoded once when the class loads.
 */
package ads5;

import network.StringCodec.StringDecoder;

public class AdTypes {
    public final static String mediation = StringDecoder.decode(new byte[]{},"");

    public final static String TYPE_MISC = StringDecoder.decode(new byte[]{},"");
    public final static String TYPE_INTERACTIVE_VIDEO = StringDecoder.decode(new byte[]{},"");
}
