/*
 * Holds eleven ad unit identifiers as public constants, grouped by ad format and by name prefix,
 * for other code to read by name. Each one is assigned once in the static initializer from
 * StringCodec.StringDecoder.decode, so all are set when the class is first loaded and cannot
 * change afterwards.
 */
package ads4;

import network.StringCodec;

public class AdUnitIds {
    /**
     * Static final, so each field must be assigned exactly once in the static block below or the
     * class does not compile.
     */
    public static final String maxUnitIdAppOpen;
    public static final String maxUnitIdBanner;
    public static final String maxUnitIdInterstitial;
    public static final String maxUnitIdReward;
    public static final String mediationMaxUnitIdInterstitial;
    public static final String mediationMaxUnitIdBanner;
    public static final String mediationMaxUnitIdReward;
    public static final String netOptMaxUnitIdBanner;
    public static final String netOptMaxUnitIdReward;
    public static final String netOptMaxUnitIdAppOpen;
    public static final String netOptMaxUnitIdInterstitial;

    static {
        // The assignments do not depend on each other, so their order is free; an exception thrown
        // by decode here stops class initialization and makes every later use of AdUnitIds fail.
        maxUnitIdBanner = StringCodec.StringDecoder.decode(new byte[]{}, "");
        maxUnitIdInterstitial = StringCodec.StringDecoder.decode(new byte[]{}, "");
        maxUnitIdAppOpen = StringCodec.StringDecoder.decode(new byte[]{}, "");
        maxUnitIdReward = StringCodec.StringDecoder.decode(new byte[]{}, "");
        mediationMaxUnitIdInterstitial = StringCodec.StringDecoder.decode(new byte[]{}, "");
        mediationMaxUnitIdBanner = StringCodec.StringDecoder.decode(new byte[]{}, "");
        mediationMaxUnitIdReward = StringCodec.StringDecoder.decode(new byte[]{}, "");
        netOptMaxUnitIdBanner = StringCodec.StringDecoder.decode(new byte[]{}, "");
        netOptMaxUnitIdReward = StringCodec.StringDecoder.decode(new byte[]{}, "");
        netOptMaxUnitIdAppOpen = StringCodec.StringDecoder.decode(new byte[]{}, "");
        netOptMaxUnitIdInterstitial = StringCodec.StringDecoder.decode(new byte[]{}, "");
    }
}
