/*
 * A HashMap prefilled at construction with key/value pairs decoded by StringCodec, passed to
 * Tracker as event parameters.
 */
package ads;

import java.util.HashMap;
import network.StringCodec;

/**
 * 初始化时传给 EventTracker 的参数映射
 */
class ConfigMap extends HashMap<String, Object> {

    ConfigMap() {
        put(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
        put(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
    }
}
