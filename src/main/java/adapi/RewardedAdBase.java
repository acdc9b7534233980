package adapi;

import network.StringCodec;

import android.app.Activity;
import android.content.Context;

/**
 * Wrapper for rewarded ads
 */
public abstract class RewardedAdBase extends AdObject {
    /**
     * A separate listener type from AdObject's other wrappers; it adds reward and switch events.
     */
    private AdEventCallback eventListener;

    /**
     * Constructor
     * @param context Application context
     * @param sdk SDK identifier
     */
    public RewardedAdBase(Context context, String sdk) {
        super(context, sdk);
        setAdType(StringCodec.StringDecoder.decode(new byte[]{
        }, ""));
    }

    /**
     * Readiness for a slot; isAvailable checks only the limits and not this.
     */
    public abstract boolean hasRewardedVideo(String slot);

    /**
     * Show the rewarded video
     * @param activity Activity context
     * @param slot Placement slot
     */
    public abstract boolean show(Activity activity, String slot);

    public AdEventCallback getRewardedVideoListener() {
        return eventListener;
    }

    /**
     * Check if the ad can be shown based on frequency limits
     */
    public boolean isAvailable() {
        // Frequency limits only; readiness is not part of this result.
        return !isLimited();
    }

    /**
     * Set the event listener for ad lifecycle callbacks
     */
    public void setListener(AdEventCallback listener) {
        this.eventListener = listener;
    }
}
