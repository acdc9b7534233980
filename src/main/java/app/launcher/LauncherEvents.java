/*
 * Holds String constants for launcher stage events. Each is produced by StringDecoder once, when
 * the class is first initialized, and shared from then on.
 */
package app.launcher;

import network.StringCodec.StringDecoder;

/**
 * 启动器事件名称
 */
public class LauncherEvents {

    /**
     * Static finals are assigned in declaration order during class initialization; an exception
     * from StringDecoder would surface as ExceptionInInitializerError on first use.
     */
    public static final String APP_START = StringDecoder.decode(new byte[]{}, "");

    public static final String FRAME_START = StringDecoder.decode(new byte[]{}, "");

    public static final String FRAME_SOCKET_START = StringDecoder.decode(new byte[]{}, "");

    public static final String FRAME_LOGIN_START = StringDecoder.decode(new byte[]{}, "");

    public static final String FRAME_SOCKET_CONNECTED = StringDecoder.decode(new byte[]{}, "");

    public static final String FRAME_LOGIN_SUCCEED = StringDecoder.decode(new byte[]{}, "");

    public static final String APP_GAME_START = StringDecoder.decode(new byte[]{}, "");

    public static final String EMPTY = StringDecoder.decode(new byte[]{}, "");

    public static final String STEP = StringDecoder.decode(new byte[]{}, "");
}
