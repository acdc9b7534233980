/*
 * Adds a stored impression count to the rewarded video base. The constructor loads the count,
 * markShown increments it and writes it back, and isLimited combines it with the inherited loop
 * and total caps. reachedLoopLimit runs the same three tests one step early, so a caller learns
 * that the next show will reach a cap. Template type, URL and check time are plain fields that
 * callers set and read back.
 */
package ads.base;

import network.StringCodec;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.RewardedVideoAdBase;
import ads7.AdSdk;
import app.sysinfo.AppUtils;

/**
 * Extends RewardedVideoAdBase with a persisted impression cap,
 * a template type, a URL and a check time
 */
public abstract class BaseAd extends RewardedVideoAdBase {
    /**
     * Read once when the class loads; getStorageKey puts it in front of sdk.
     */
    private static String keyPrefix = StringCodec.StringDecoder.decode(new byte[]{
    }, "");
    
    private int checkTime = 0;
    private int templateType = 1;
    private String url = null;
    /**
     * Number of shows, loaded from and written back through AppUtils under getPreferenceKey, so it
     * outlasts this object.
     */
    private int impressions = 0;
    /**
     * -1 means no impression cap; any other value caps the count, so 0 blocks from the first
     * check, because impressions >= 0 is true.
     */
    private int maxImpressions = -1;
    
    /**
     * Constructor
     * @param context Application context
     * @param sdk SDK identifier
     */
    public BaseAd(Context context, String sdk) {
        super(context, sdk);
        setAdType(StringCodec.StringDecoder.decode(new byte[]{
        }, ""));
        // Reads the stored count, with 0 when nothing is stored; the key ends with sdk, so all ads
        // with the same sdk share one count.
        impressions = AppUtils.getInt(context, getPreferenceKey(), 0);
    }
    
    @Override
    abstract public boolean isVideoReady();
    
    @Override
    abstract public void showVideo(Activity activity, String placementName);
    
    public int getMaxImpressions() {
        return maxImpressions;
    }
    
    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
    
    @Override
    protected String getStorageKey() {
        // Prefix plus sdk, so each sdk keeps its own inherited counts.
        return keyPrefix + sdk;
    }
    
    @Override
    public void markShown() {
        // The inherited bookkeeping runs first; then the count grows and is saved at once, through
        // the global AppState context rather than the constructor's context.
        super.markShown();
        impressions++;
        AppUtils.setInt(com.unity3d.sdk.core.AppState.getContext(), getPreferenceKey(), impressions);
    }
    
    @Override
    public boolean canShow() {
        // A ready video is still refused once any cap in isLimited is reached.
        return isVideoReady() && !isLimited();
    }
    
    public boolean isImpressionLimitReached() {
        // Same test as the impression part of isLimited: with a maximum of 3, a count of 3 gives
        // true, and a maximum of -1 always gives false.
        return impressions >= maxImpressions && maxImpressions != -1;
    }
    
    public int getCheckTime() {
        return checkTime;
    }
    
    public int getTemplateType() {
        return templateType;
    }
    
    public String getUrl() {
        return url;
    }
    
    @Override
    public boolean isLimited() {
        // A cap applies only when it is positive, or not -1 for impressions; for example loopLimit
        // 2 with loopCount 2 gives true, while loopLimit 0 never limits.
        boolean loopLimitReached = loopLimit > 0 && loopCount >= loopLimit;
        boolean totalLimitReached = maxCount > 0 && totalCount >= maxCount;
        boolean impressionLimitReached = impressions >= maxImpressions && maxImpressions != -1;
        boolean result = loopLimitReached || totalLimitReached || impressionLimitReached;
        // Logs every count and cap next to the result, so a refusal can be traced to the cap that
        // caused it.
        Log.v(StringCodec.StringDecoder.decode(new byte[]{
        }, ""), StringCodec.StringDecoder.decode(new byte[]{
        }, "") + getAdType() + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + sdk + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + result + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + loopCount + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + loopLimit + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + totalCount + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + maxCount + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + maxImpressions + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + impressions);
        return result;
    }
    
    public void setCheckTime(int checkTime) {
        this.checkTime = checkTime;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    public String getPreferenceKey() {
        // Preference key for the impression count: a decoded prefix followed by sdk.
        return StringCodec.StringDecoder.decode(new byte[]{
        }, "") + sdk;
    }
    
    @Override
    public boolean reachedLoopLimit() {
        // Each test is one below its cap: loopLimit 3 is hit at loopCount 2, so true means the
        // next show reaches a cap; with maxImpressions 0 the impression test, impressions >= -1,
        // is always true.
        boolean nearLoopLimit = loopLimit > 0 && loopCount >= (loopLimit - 1);
        boolean nearTotalLimit = maxCount > 0 && totalCount >= (maxCount - 1);
        boolean nearImpressionLimit = impressions >= (maxImpressions - 1) && maxImpressions != -1;
        boolean result = nearLoopLimit || nearTotalLimit || nearImpressionLimit;
        Log.v(StringCodec.StringDecoder.decode(new byte[]{
        }, ""), sdk + StringCodec.StringDecoder.decode(new byte[]{
        }, "") + result);
        return result;
    }
    
    public void setMaxImpressions(int maxImpressions) {
        this.maxImpressions = maxImpressions;
    }

    public void setSdk(AdSdk adSdk) {
        this.adSdk = adSdk;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    private AdSdk adSdk;
    private boolean showing = false;
    private boolean destroyed = false;
}
