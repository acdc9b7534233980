package ads;

import network.StringCodec;

/**
 * 常量配置类
 */
public class Constants {
    // 默认值常量
    public static final String defaultValue = StringCodec.decode(new byte[]{}, "");
}
