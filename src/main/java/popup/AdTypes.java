/*
 * Holds string constants named for ad kinds and events, each decoded by StringCodec once when the
 * class initializes; AdIconController's onClick decodes its own type strings rather than reading
 * these fields.
 */
package popup;

import network.StringCodec;

/**
 * 广告类型常量定义
 * 定义广告系统中支持的各种广告类型和状态
 */
public class AdTypes {
    public static final String CLICK = StringCodec.decode(new byte[]{}, "");
    public static final String IMPRESSION = StringCodec.decode(new byte[]{}, "");
    public static final String REWARDED = StringCodec.decode(new byte[]{}, "");
    public static final String EMPTY_TYPE = StringCodec.decode(new byte[]{}, "");
    public static final String REWARDED_CLICK = StringCodec.decode(new byte[]{}, "");
    public static final String STORE = StringCodec.decode(new byte[]{}, "");
    public static final String URL = StringCodec.decode(new byte[]{}, "");
    public static final String APPLUCK = StringCodec.decode(new byte[]{}, "");
    public static final String BOX = StringCodec.decode(new byte[]{}, "");


}
