/*
 * Base for ad wrappers that adds a listener and abstract ready and show hooks on top of AdObject's
 * limit tracking, and sets adType and extraInfo to decoded constants when constructed.
 */
package adapi;

import android.app.Activity;
import android.content.Context;

import network.StringCodec.StringDecoder;

public abstract class AdWrapper extends AdObject {

    private AdWrapperListener listener;

    public boolean fromVideo = false;

    public AdWrapper(Context context, String strategy) {
        super(context, strategy);
        // adType feeds getPrefKey, so wrappers share one stored count key unless a subclass
        // changes it.
        setAdType(StringDecoder.decode(new byte[]{},""));
        setExtraInfo(StringDecoder.decode(new byte[]{},""));
    }

    public abstract boolean isReady(String placeName);

    public abstract boolean show(Activity activity, String placeName);

    public AdWrapperListener getInterstitialListener() {
        return listener;
    }

    /**
     * Only checks the limits; it does not ask isReady whether an ad is loaded.
     */
    public boolean isAvailable() {
        return !isLimited();
    }

    public void setListener(AdWrapperListener listener) {
        this.listener = listener;
    }
}
