/*
 * Map of two entries built at construction: a fixed decoded string pair, and a decoded key paired
 * with the version string the Adjust SDK reports.
 */
package analytics;

import com.adjust.sdk.Adjust;

import java.util.HashMap;

import network.StringCodec.StringDecoder;

class SdkInfoParams extends HashMap<String, Object> {
    SdkInfoParams() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), Adjust.getSdkVersion());
    }
}
