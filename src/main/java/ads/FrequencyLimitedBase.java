/*
 * Counts how often an ad is shown, per loop and in total, and tells whether either configured cap
 * has been reached. totalCount is read from AppUtils storage under the subclass's key when the
 * object is built, and written back after every markShown and resetCounts. loopCount lives only in
 * memory. getStorageKey is called from this base constructor, after sdk is set but before any
 * subclass constructor body runs, so an override may use only sdk and static state. The ratio and
 * loadAd members hold no count state and only mark a waterfall entry as on or off.
 */
package ads;

import network.StringCodec;

import android.content.Context;
import android.util.Log;

import app.sysinfo.AppUtils;

/**
 * Base class providing frequency limiting functionality for ads
 */
public abstract class FrequencyLimitedBase {
    protected final String TAG = StringCodec.StringDecoder.decode(new byte[]{
    }, "");

    /**
     * The default of -1 means there is no total cap. Any value of zero or below turns off the
     * total check in isCountLimitReached, isLimited and reachedLoopLimit.
     */
    protected int maxCount = -1;
    /**
     * This is the per-loop cap, set through setLoopCount. As with maxCount, zero or below means no
     * cap.
     */
    protected int loopLimit = -1;
    /**
     * This count is never persisted, so every new instance starts its loop at zero while
     * totalCount carries over.
     */
    protected int loopCount = 0;
    protected int totalCount = 0;
    protected String sdk = "";
    
    private String network = "";
    private String placementName = "";
    private String adType = "";
    private boolean resetPending = false;
    private Context context;

    /**
     * Constructor
     * @param context Application context
     * @param sdk SDK identifier
     */
    public FrequencyLimitedBase(Context context, String sdk) {
        this.context = context;
        this.sdk = sdk;
        // sdk is assigned first because subclass storage keys are built from it.
        this.totalCount = AppUtils.getInt(context, getStorageKey(), 0);
    }

    protected abstract String getStorageKey();

    private void persistCounts() {
        AppUtils.setInt(context, getStorageKey(), totalCount);
    }
    
    public String getPlacementName() {
        return placementName;
    }
    
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
    
    public boolean isCountLimitReached() {
        return maxCount > 0 && totalCount >= maxCount;
    }

    public void markShown() {
        loopCount++;
        totalCount++;
        // The reset runs after the increments. The shown ad therefore still adds to totalCount,
        // but loopCount ends at 0. The flag is cleared, so a pending reset applies to one show
        // only.
        if (resetPending) {
            resetLoopCount();
            resetPending = false;
        }
        persistCounts();
    }
    
    public void resetCounts() {
        loopCount = 0;
        totalCount = 0;
        persistCounts();
    }
    
    public void setResetPending(boolean pending) {
        this.resetPending = pending;
    }

    public String getAdType() {
        return adType;
    }
    
    public String getNetwork() {
        return network;
    }

    public String getSdk() {
        return sdk;
    }

    public boolean isLimited() {
        boolean loopLimitReached = loopLimit > 0 && loopCount >= loopLimit;
        // With loopLimit 3 and loopCount 3 the result is true. With maxCount -1 the total never
        // limits, whatever totalCount is.
        boolean totalLimitReached = maxCount > 0 && totalCount >= maxCount;
        boolean result = loopLimitReached || totalLimitReached;
        Log.v(TAG, StringCodec.StringDecoder.decode(new byte[]{
        }, "") + adType + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + sdk + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + result + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + loopCount + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + loopLimit + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + totalCount + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + maxCount);
        return result;
    }
    
    public void resetLoopCount() {
        loopCount = 0;
    }
    
    protected void setAdType(String adType) {
        this.adType = adType;
    }
    
    public void setLoopCount(int loopLimit) {
        this.loopLimit = loopLimit;
    }
    
    public void setCurrentAdId(String placementName) {
        this.placementName = placementName;
    }
    
    public void updateNetwork(String network) {
        this.network = network;
    }
    
    public boolean reachedLoopLimit() {
        // This is true one show before a cap. With loopLimit 3 and loopCount 2 it returns true.
        // With maxCount 1 it is true while totalCount is still 0.
        boolean nearLoopLimit = loopLimit > 0 && loopCount >= (loopLimit - 1);
        boolean nearTotalLimit = maxCount > 0 && totalCount >= (maxCount - 1);
        boolean result = nearLoopLimit || nearTotalLimit;
        Log.v(TAG, sdk + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + result);
        return result;
    }

    // A waterfall entry configured with ratio 0 is switched off; unset (-1) or any other ratio keeps it on.
    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public boolean isDisabled() {
        return ratio == 0;
    }

    // The ad managers behind the waterfall entries load their own ads.
    public void loadAd() {
    }

    private int ratio = -1;
}
