/*
 * Map holding two fixed string entries, each key and value decoded at construction; it adds no
 * behavior to HashMap.
 */
package analytics;

import java.util.HashMap;

import network.StringCodec.StringDecoder;

class DefaultAttributionParams extends HashMap<String, Object> {
    DefaultAttributionParams() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
