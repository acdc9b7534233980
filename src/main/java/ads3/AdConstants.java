/*
 * Holds eleven public string constants, each produced by StringCodec.StringDecoder.decode in the
 * static initializer, so every value is computed once when the class is first loaded and is then
 * shared by all callers.
 */
package ads3;

import network.StringCodec;

public class AdConstants {
    public static final String BANNER;
    public static final String INTERSTITIAL;
    public static final String VIDEO;
    public static final String NATIVE;
    public static final String APP_OPEN;
    public static final String REQUEST;
    public static final String IMPRESSION;
    public static final String REVENUE;
    public static final String CLICK;
    public static final String CLOSE;
    public static final String REWARDED;

    static  {
        // The static block is the only place these finals are assigned, and Java requires each to
        // be set exactly once here, so adding a constant means adding both a field and a matching
        // decode line.
        BANNER = StringCodec.StringDecoder.decode(new byte[]{}, "");
        INTERSTITIAL = StringCodec.StringDecoder.decode(new byte[]{}, "");
        VIDEO = StringCodec.StringDecoder.decode(new byte[]{}, "");
        NATIVE = StringCodec.StringDecoder.decode(new byte[]{}, "");
        APP_OPEN = StringCodec.StringDecoder.decode(new byte[]{}, "");
        REQUEST = StringCodec.StringDecoder.decode(new byte[]{}, "");
        IMPRESSION = StringCodec.StringDecoder.decode(new byte[]{}, "");
        REVENUE = StringCodec.StringDecoder.decode(new byte[]{}, "");
        CLICK = StringCodec.StringDecoder.decode(new byte[]{}, "");
        CLOSE = StringCodec.StringDecoder.decode(new byte[]{}, "");
        REWARDED = StringCodec.StringDecoder.decode(new byte[]{}, "");
    }
}
