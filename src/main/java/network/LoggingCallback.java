package network;

import network.StringCodec.StringDecoder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import android.util.Log;

import java.io.IOException;

class LoggingCallback implements Callback {
    final ExternalPayManager this$0;

    LoggingCallback(ExternalPayManager interstitialretryrunnable) {
        this$0 = interstitialretryrunnable;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
    }

    @Override
    public void onFailure(Call call, IOException ioexception) {
        Log.v(StringDecoder.decode(new byte[0], ""), (new StringBuilder(StringDecoder.decode(new byte[0], ""))).append(ioexception.getMessage()).toString());
    }
}
