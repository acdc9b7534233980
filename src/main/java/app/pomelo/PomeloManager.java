/*
 * A lazily created singleton that owns at most one Session at a time and is the way out for
 * pushes, events and raw protobuf bytes. start() recycles any earlier session, builds a new one,
 * attaches the connect, message and error callbacks, has PomeloRouter subscribe its routes,
 * notifies CoreManager and connects last. Every send method does nothing while no session exists.
 */
package app.pomelo;

import events.Session;

import java.nio.ByteBuffer;

import app.launcher.CoreManager;

import com.google.protobuf.MessageLite;

import app.sysinfo.Logger;

import network.StringCodec.StringDecoder;

public class PomeloManager {
    private static final String TAG = StringDecoder.decode(new byte[] { }, "");
    private static PomeloManager INSTANCE;
    private Session session = null;

    /**
     * Only a positive value takes effect in getTime. The initial zero, or any negative value,
     * falls back to the system clock.
     */
    private long timeOverride = 0;
    public static PomeloManager getInstance()
    {
        if (INSTANCE  == null)
        {
            INSTANCE = new PomeloManager();
        }
        return INSTANCE;
    }
    /**
     * The message is dropped silently before start() has created a session.
     */
    public void sendMessage(String msg){
        if (session != null)
            session.push(msg);
    }

    public long getTime()
    {
        if(timeOverride > 0){
            return this.timeOverride;
        }

        return System.currentTimeMillis();
    }
    public void sendEvent(int eventType, String data)
    {
        if (session != null)
            session.emit(eventType, data);
    }

    public PomeloManager() {  }
    public void init() {  PomeloRouter.getInstance().init(); }

    public Session getSession() {
        return session;
    }

    /**
     * The new session must be stored before subscribeAll runs, because PomeloRouter reaches it
     * through getSession() and skips everything while that returns null. connect() comes last, so
     * the handlers and route subscriptions are registered before the connection is opened.
     */
    public void start() {
        if (session != null)
        {
            session.recycle();
            session = null;
        }
        session = new Session();
        session.setVerboseLogging(Logger.getDebug());
        session.setConnectHandler(new InitCallback(this));
        session.setMessageCallback(new MessageCallback(this));
        session.setErrorCallback(new ReportErrorCallback(this));
        PomeloRouter.getInstance().subscribeAll();
        CoreManager.getInstance().onStartup();
        session.connect();
    }

    /**
     * Serializes the protobuf message with toByteArray and writes the wrapped bytes. Nothing
     * happens when there is no session.
     */
    public void sendBuffer(MessageLite protoBuffer)
    {
        if (session != null)
        {
            session.write(ByteBuffer.wrap(protoBuffer.toByteArray()));
        }
    }
}
