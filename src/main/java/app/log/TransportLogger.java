package app.log;

import android.util.Log;

public final class TransportLogger {
    private TransportLogger() {}

    /**
     * Logs a format string with one arg at the DEBUG level under the transport tag.
     *
     * @param format format string with {@literal %s}
     * @param arg arg to fit in the formated string
     */
    public static void debugWithArg(String tag, String format, Object arg) {
        Log.d(getTag(tag), String.format(format, arg));
    }

    /**
     * Logs a format string with two args at the DEBUG level under the transport tag.
     *
     * @param format format string with two {@literal %s}
     * @param arg1 arg to fit in the formated string
     * @param arg2 arg to fit in the formated string
     */
    public static void debugWithTwoArgs(String tag, String format, Object arg1, Object arg2) {
        Log.d(getTag(tag), String.format(format, arg1, arg2));
    }

    /**
     * Logs a format string with args at the DEBUG level under the transport tag.
     *
     * @param format format string
     * @param args args to fit in the formated string
     */
    public static void debugWithArgs(String tag, String format, Object... args) {
        Log.d(getTag(tag), String.format(format, args));
    }

    /**
     * Logs a message at the DEBUG level under the transport tag.
     */
    public static void debug(String tag, String msg) {
        Log.d(getTag(tag), msg);
    }

    /**
     * Logs a message at the ERROR level under the transport tag.
     */
    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(getTag(tag), msg, throwable);
    }

    /**
     * Logs a message at the INFO level under the transport tag.
     */
    public static void info(String tag, String msg) {
        Log.i(getTag(tag), msg);
    }

    /**
     * Logs a format string with one arg at the WARN level under the transport tag.
     */
    public static void warn(String tag, String format, Object arg) {
        Log.w(getTag(tag), String.format(format, arg));
    }

    private static String getTag(String tag) {
        return "TransportRuntime." + tag;
    }
}
