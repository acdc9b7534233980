/*
 * Specializes the frequency-limited base for video ads. It fixes the ad type once at construction
 * and stores the persisted total under a shared static prefix joined to sdk, so each SDK keeps its
 * own counter. Subclasses report readiness and do the showing. canShow joins that readiness with
 * the inherited caps. getVideoAdListener and getAdListener return the same single listener field.
 */
package ads;

import network.StringCodec;

import android.app.Activity;
import android.content.Context;

/**
 * Base class for ads with a load state, an ad listener and frequency limiting
 */
abstract public class RewardedVideoAdBase extends FrequencyLimitedBase {
    private static String keyPrefix = StringCodec.StringDecoder.decode(new byte[]{
    }, "");
    
    private VideoAdCallback adListener;
    
    /**
     * Constructor
     * @param context Application context
     * @param sdk SDK identifier
     */
    public RewardedVideoAdBase(Context context, String sdk) {
        super(context, sdk);
        setAdType(StringCodec.StringDecoder.decode(new byte[]{
        }, ""));
    }
    
    @Override
    protected String getStorageKey() {
        // This runs from the base constructor. keyPrefix is static and sdk is already set at that
        // point, so the key is complete.
        return keyPrefix + sdk;
    }
    
    abstract public boolean isVideoReady();

    abstract public void showVideo(Activity activity, String slot);
    
    public boolean canShow() {
        // isVideoReady is checked first, so isLimited and its log line run only when an ad is
        // ready.
        return isVideoReady() && !isLimited();
    }
    
    public VideoAdCallback getVideoAdListener() {
        return adListener;
    }
    
    public void setVideoListener(VideoAdCallback listener) {
        this.adListener = listener;
    }
    
    public VideoAdCallback getAdListener() {
        return adListener;
    }
}
