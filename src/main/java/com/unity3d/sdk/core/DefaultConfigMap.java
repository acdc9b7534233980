package com.unity3d.sdk.core;

import java.util.HashMap;

// Default entries; keys and values are decoded when the map is built.
class DefaultConfigMap extends HashMap<String, Object> {
    DefaultConfigMap() {
        put(codec.StringDecoder.decode(new byte[]{}, ""), codec.StringDecoder.decode(new byte[]{}, ""));

        put(codec.StringDecoder.decode(new byte[]{}, ""), codec.StringDecoder.decode(new byte[]{}, ""));
    }
}
