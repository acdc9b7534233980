/*
 * OkHttp Callback that only writes verbose Android log lines. It logs one message when any
 * response arrives, and on failure it logs a prefix followed by the exception message.
 */
package network;

import network.StringCodec.StringDecoder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import android.util.Log;

import java.io.IOException;

class LoggingCallback implements Callback {
    final ExternalPayManager manager;

    LoggingCallback(ExternalPayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // e.getMessage() may return null, in which case StringBuilder.append adds the text "null".
        Log.v(StringDecoder.decode(new byte[0], ""), (new StringBuilder(StringDecoder.decode(new byte[0], ""))).append(e.getMessage()).toString());
    }
}
