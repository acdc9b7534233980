/*
 * A singleton that registers route handlers on PomeloManager's current session and sends requests
 * over it. subscribeAll binds four routes, each to its own RequestCallback, so that replies carry
 * their route onto the EventBus. sendRequest is gated on a session existing and, by default, on
 * ConsentManager consent. It serializes the request to JSON through SdkInitializer.getAdTracker()
 * and routes the reply through a SendCallback to the caller's listener.
 */
package app.pomelo;

import android.util.Log;

import callbacks.ResponseCallback;

import com.unity3d.sdk.core.SdkInitializer;

import app.config.ConsentManager;

import bus.EventHandler;

import events.ResultListener;

import base.Request;

import network.StringCodec.StringDecoder;

public class PomeloRouter implements EventHandler {
    private static String TAG = StringDecoder.decode(new byte[] { }, "");
    private static PomeloRouter INSTANCE;
    public void init() {
    }

    /**
     * Unlike subscribe, this does no availability check. The caller must make sure a session
     * exists, or calling on() on the null from getSession() throws NullPointerException.
     */
    private void subscribeDefault(String route)
    {
        PomeloManager.getInstance().getSession().on(route, new RequestCallback(this, route));
    }
    private void subscribe(String route, ResponseCallback callback)
    {
        if (!isAvailable())
            return;
        PomeloManager.getInstance().getSession().on(route, callback);
    }
    public static PomeloRouter getInstance()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new PomeloRouter();
        }
        return INSTANCE;
    }
    private boolean isAvailable()
    {
        return PomeloManager.getInstance().getSession() != null;
    }
    /**
     * Does nothing when there is no session. PomeloManager.start calls it right after it creates
     * one, which makes the unchecked subscribeDefault calls below sound.
     */
    public void subscribeAll()
    {
        if (!isAvailable())
            return;
        subscribeDefault(StringDecoder.decode(new byte[] { }, ""));
        subscribeDefault(StringDecoder.decode(new byte[] { }, ""));
        subscribeDefault(StringDecoder.decode(new byte[] { }, ""));
        subscribeDefault(StringDecoder.decode(new byte[] { }, ""));
    }

    /**
     * Returns false when there is no session, or when consent is required but not granted, in
     * which case it logs first. Otherwise it returns the result of session.request, and the reply
     * reaches the listener through SendCallback.
     */
    public boolean sendRequest(String route, Request request, ResultListener callback, boolean requireConsent)
    {
        if (!isAvailable())
            return false;
        if (requireConsent && !ConsentManager.getInstance().hasConsent())
        {
            Log.v(TAG, StringDecoder.decode(new byte[] { }, ""));
            return false;
        }
        return PomeloManager.getInstance().getSession().request(route, SdkInitializer.getAdTracker().toJson(request), new SendCallback(this, route, callback));
    }
    /**
     * Consent is required by default.
     */
    public boolean sendRequest(String route, Request request, ResultListener callback)
    {
        return sendRequest(route, request, callback, true);
    }
    /**
     * Events are accepted but ignored.
     */
    @Override
    public void onEvent(int eventType, Object data) {

    }
}
