package ads5;

import android.app.Activity;
import android.content.Context;

import network.StringCodec.StringDecoder;

public abstract class AdWrapper extends AdObject {

    private RewardedListener listener;

    public boolean loaded = false;

    public AdWrapper(Context context, String strategy) {
        super(context, strategy);
        setAdType(StringDecoder.decode(new byte[]{},""));
        setExtraInfo(StringDecoder.decode(new byte[]{},""));
    }

    public abstract boolean load(String placeName);

    public abstract boolean show(Activity activity, String placeName);

    public RewardedListener getListener() {
        return listener;
    }

    public boolean canShow() {
        return !isLimited();
    }

    public void setListener(RewardedListener listener) {
        this.listener = listener;
    }
}
