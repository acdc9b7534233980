package ads5;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads6.BannerListener;

import network.StringCodec.StringDecoder;

public abstract class RewardedAd extends AdObject {
    private BannerListener adListener;
    public RewardedAd(Context context, String strategy) {
        super(context, strategy);
        setAdType(StringDecoder.decode(new byte[]{},""));
    }

    public abstract void load();

    public abstract void show(Activity activity, int scene);

    public boolean canShow() {
        return !isLimited();
    }

    public void setAdListener(BannerListener adListener) {
        this.adListener = adListener;
    }

    public BannerListener getAdListener() {
        return adListener;
    }

    // Only the time limit applies here
    @Override
    public boolean isLimited() {
        boolean limited = false;

        if (limitSeconds > 0) {
            limited = isTimeLimitReached();
        }

        Log.v(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"") + adType + StringDecoder.decode(new byte[]{},"") + strategy + StringDecoder.decode(new byte[]{},"") + limited + StringDecoder.decode(new byte[]{},"") + limited);
        return limited;
    }
}
