package ads2;

import adapi.AdWrapper;
import ads4.InterstitialManager;
import network.StringCodec.StringDecoder;
import app.sysinfo.AppUtils;

import android.app.Activity;
import android.content.Context;

public class InterstitialWrapper extends AdWrapper {
    public InterstitialWrapper(Context context, String s) {
        super(context, s);
        updateNetwork(StringDecoder.decode(new byte[0], ""));
        registerListener();
        int i = AppUtils.getInt(context, getPrefKey(), 0);
        setPrefValue(i);
    }

    private void registerListener() {
        InterstitialManager.getInstance().setAdListener(new InterstitialEventListener(this));
    }

    @Override
    public boolean isReady(String s) {
        return InterstitialManager.getInstance().isAdReady(s);
    }

    @Override
    public boolean show(Activity activity, String s) {
        boolean result;
        setCurrentAdId(s);
        fromVideo = false;
        if (InterstitialManager.getInstance().isAdReady(s)) {
            InterstitialManager.getInstance().showAd(activity, s);
            result = true;
        } else
            result = false;
        return result;
    }
}
