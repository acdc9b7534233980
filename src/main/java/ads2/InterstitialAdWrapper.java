package ads2;

import ads.RewardedVideoAdBase;
import app.bridge.SdkBridge;
import network.StringCodec.StringDecoder;

import android.app.Activity;
import android.content.Context;

public class InterstitialAdWrapper extends RewardedVideoAdBase {
    public InterstitialAdWrapper(Context context, String sdk) {
        super(context, sdk);
        setAdType(StringDecoder.decode(new byte[0], ""));
        updateNetwork(StringDecoder.decode(new byte[0], ""));
        SdkBridge.addCallback(new InterstitialAdListener(this));
    }

    @Override
    public boolean isVideoReady() {
        return !isDisabled() && SdkBridge.isEnabled("");
    }

    @Override
    public void showVideo(Activity activity, String placement) {
        setCurrentAdId(placement);
        SdkBridge.launch(activity, placement);
    }
}
