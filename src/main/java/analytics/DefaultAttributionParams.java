package analytics;

import java.util.HashMap;

import strings.StringDecoder;

class DefaultAttributionParams extends HashMap<String, Object> {
    DefaultAttributionParams() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
