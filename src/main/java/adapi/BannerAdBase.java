/*
 * Abstract banner wrapper on AdObject: subclasses supply show and hide, and availability depends
 * only on a time limit, never on counts. The game's BannerListener is stored here for subclasses
 * to read through getAdListener.
 */
package adapi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads6.BannerListener;

import network.StringCodec.StringDecoder;

public abstract class BannerAdBase extends AdObject {
    private BannerListener adListener;
    public BannerAdBase(Context context, String strategy) {
        super(context, strategy);
        // The ad type is fixed at construction; isLimited later writes it into its log line.
        setAdType(StringDecoder.decode(new byte[]{},""));
    }

    public abstract void hideBanner();

    public abstract void show(Activity activity, int scene);

    /**
     * True exactly when isLimited is false, so only the time limit can block a banner.
     */
    public boolean isAvailable() {
        return !isLimited();
    }

    public void setListener(BannerListener adListener) {
        this.adListener = adListener;
    }

    public BannerListener getAdListener() {
        return adListener;
    }

    // Only the time limit applies here
    @Override
    public boolean isLimited() {
        boolean limited = false;

        // A limitSeconds of zero or below turns the check off and leaves limited false; with 30
        // the answer comes from isTimeLimitReached.
        if (limitSeconds > 0) {
            limited = isTimeLimitReached();
        }

        // Logs the type, strategy and result before returning; the result is appended twice.
        Log.v(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"") + adType + StringDecoder.decode(new byte[]{},"") + strategy + StringDecoder.decode(new byte[]{},"") + limited + StringDecoder.decode(new byte[]{},"") + limited);
        return limited;
    }
}
