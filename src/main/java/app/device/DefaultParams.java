/*
 * Map that puts two entries on construction, with keys and values produced by StringDecoder; if
 * both keys come out equal, the second put replaces the first.
 */
package app.device;

import network.StringCodec.StringDecoder;

import java.util.HashMap;

/**
 * 默认参数
 */
class DefaultParams extends HashMap<String, Object> {

	DefaultParams() {
		put(StringDecoder.decode(new byte[]{}, ""),StringDecoder.decode(new byte[]{}, ""));

		put(StringDecoder.decode(new byte[]{}, ""),StringDecoder.decode(new byte[]{}, ""));

	}

}
