/*
 * Registered as the session's error callback. On each error it passes a fixed message to
 * CrashReporter.reportError and swallows any exception, so reporting does not throw back into the
 * session.
 */
package app.pomelo;

import ads.CrashReporter;

import callbacks.ErrorCallback;

import network.StringCodec.StringDecoder;

class ReportErrorCallback implements ErrorCallback {
    final PomeloManager outer;

    ReportErrorCallback(PomeloManager outer) {
        this.outer = outer;

    }
    @Override
    public void onError() {
        try {
            final String msg = StringDecoder.decode(new byte[] { }, "");
            CrashReporter.reportError(msg);
        } catch (Exception ex) {
            // Ignore
        }
    }
}
