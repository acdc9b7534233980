package ads5;

import network.StringCodec;

import android.app.Activity;
import android.content.Context;

/**
 * Base class for ads with a load state, an ad listener and frequency limiting
 */
abstract public class RewardedVideoAdBase extends FrequencyLimitedBase {
    private static String keyPrefix = StringCodec.StringDecoder.decode(new byte[]{
    }, "");
    
    private BannerListener adListener;
    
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
    String getStorageKey() {
        return keyPrefix + sdk;
    }
    
    abstract public boolean isLoaded();

    abstract public void show(Activity activity, String slot);
    
    public boolean canShow() {
        return isLoaded() && !isLimited();
    }
    
    public BannerListener getListener() {
        return adListener;
    }
    
    public void setAdListener(BannerListener listener) {
        this.adListener = listener;
    }
    
    public BannerListener getAdListener() {
        return adListener;
    }
}
