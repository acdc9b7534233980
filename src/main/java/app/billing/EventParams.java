/*
 * A fixed map of two decoded keys and values, filled at construction and sent by
 * BillingFacade.initialize to Tracker.trackMapEvent.
 */
package app.billing;

import network.StringCodec;

import androidx.collection.ArrayMap;

/** 
 * 参数表，在BillingFacade中使用 只是一个仅仅包容两个变量的map
 *
 */
class EventParams extends ArrayMap<String, Object> {
    EventParams() {
        put(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""));
        put(StringCodec.StringDecoder.decode(new byte[]{}, ""), StringCodec.StringDecoder.decode(new byte[]{}, ""));
    }
}
