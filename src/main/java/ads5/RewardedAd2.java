package ads5;

import network.StringCodec;

import android.app.Activity;
import android.content.Context;

/**
 * Wrapper for rewarded ads
 */
public abstract class RewardedAd2 extends AdObject {
    private AdEventCallback eventListener;

    /**
     * Constructor
     * @param context Application context
     * @param sdk SDK identifier
     */
    public RewardedAd2(Context context, String sdk) {
        super(context, sdk);
        setAdType(StringCodec.StringDecoder.decode(new byte[]{
        }, ""));
    }

    public abstract boolean hasRewardedVideo(String slot);

    /**
     * Show the rewarded video
     * @param activity Activity context
     * @param slot Placement slot
     */
    public abstract boolean show(Activity activity, String slot);

    public AdEventCallback getEventListener() {
        return eventListener;
    }

    /**
     * Check if the ad can be shown based on frequency limits
     */
    public boolean canShow() {
        return !isLimited();
    }

    /**
     * Set the event listener for ad lifecycle callbacks
     */
    public void setEventListener(AdEventCallback listener) {
        this.eventListener = listener;
    }
}
