/*
 * Handles the reply passed to the session's connect handler, which PomeloManager.start registers.
 * It writes a verbose log entry, calls CoreManager's onShutdown and then posts event type 1 with
 * no payload on the EventBus.
 */
package app.pomelo;

import android.util.Log;

import bus.EventBus;

import events.ResponseHandler;
import events.Session;

import app.launcher.CoreManager;

import org.json.JSONObject;

import network.StringCodec.StringDecoder;

class InitCallback implements ResponseHandler {
    final PomeloManager outer;

    InitCallback(PomeloManager outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(Session session, JSONObject data) {
        Log.v(StringDecoder.decode(new byte[] { }, ""), StringDecoder.decode(new byte[] { }, ""));
        // Runs before the bus post, so listeners of event 1 are reached only after onShutdown has
        // returned.
        CoreManager.getInstance().onShutdown();
        EventBus.getInstance().post(1, null);
    }
}
