package ads;

import network.StringCodec;

/**
 * 错误上报相关的Key
 */
public class ErrorKeys {
    // 错误上报Key
    public static final String REPORT_ERROR_KEY = StringCodec.decode(new byte[]{}, "");
}
