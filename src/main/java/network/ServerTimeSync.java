/*
 * Keeps the difference between the device clock and the latest server timestamp. init first sets
 * the offset to about zero by passing the current local time, then registers for event 8 on the
 * EventBus. Each event 8 message is parsed as JSON, and a positive timestamp field updates the
 * offset through setServerTime. getElapsedMillis subtracts the offset from the local clock to
 * estimate the current server time.
 */
package network;

import android.util.Log;

import org.json.JSONObject;

import bus.EventHandler;
import bus.EventBus;

import network.StringCodec;

import protocol.Message2;

public class ServerTimeSync implements EventHandler {

    private static ServerTimeSync INSTANCE = null;
    private long timeOffset = 0;
    private long serverTime;

    public static ServerTimeSync getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new ServerTimeSync();
        }
        return INSTANCE;
    }

    private long localTime() {
        return System.currentTimeMillis();
    }

    private void parseServerTime(String data) {
        try {
            Log.v(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
            JSONObject rootJsonObject = new JSONObject(data);
            if (rootJsonObject.has(StringCodec.decode(new byte[]{}, ""))) {
                long newServerTime = rootJsonObject.getLong(StringCodec.decode(new byte[]{}, ""));
                // Zero or negative values and a missing field leave the previous offset in place;
                // malformed JSON is caught and printed.
                if (newServerTime > 0) {
                    setServerTime(newServerTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If setServerTime(1000) ran when the local clock read 1500, the offset is 500, so when the
     * local clock reads 2000 this returns 1500.
     */
    public long getElapsedMillis() {
        return localTime() - timeOffset;
    }

    @Override
    public void onMessage(int event, Object data) {
        if (event == 8) {
            Message2 message = (Message2) data;
            parseServerTime(message.text);
        }
    }

    public void init() {
        setServerTime(System.currentTimeMillis());
        EventBus.getInstance().register(this, 8);
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        // The offset is measured at the moment of this call, so any delay between receiving the
        // server time and calling this shifts every later estimate by that delay.
        this.timeOffset = localTime() - this.serverTime;
    }
}
