package network;

import network.StringCodec.StringDecoder;
import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;

import android.util.Log;

import java.io.IOException;

class LoggingCallback implements HttpCallback {
    final InterstitialRetryRunnable this$0;

    LoggingCallback(InterstitialRetryRunnable interstitialretryrunnable) {
        this$0 = interstitialretryrunnable;
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) throws IOException {
        Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
    }

    @Override
    public void onFailure(HttpCall call, IOException ioexception) {
        Log.v(StringDecoder.decode(new byte[0], ""), (new StringBuilder(StringDecoder.decode(new byte[0], ""))).append(ioexception.getMessage()).toString());
    }
}
