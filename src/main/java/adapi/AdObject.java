/*
 * Tracks how often an ad unit has been shown and decides whether it may be shown again. isLimited
 * combines three limits: an impression cap per cycle, counted by markShown and cleared by refresh
 * or resetState; a time window that starts at the first showing of the cycle; and a lasting show
 * cap. The lasting cap only applies when strategy equals a decoded constant, and its counter is
 * saved to preferences under getPrefKey. needsRefresh reports one impression earlier than
 * isLimited, so a caller can reload before the cap is reached.
 */
package adapi;

import android.content.Context;
import android.util.Log;

import app.sysinfo.AppUtils;

import network.StringCodec.StringDecoder;

public abstract class AdObject {

    protected final String TAG = StringDecoder.decode(new byte[]{},"");

    private String placementName = "";
    private String network = "";
    /**
     * The impression cap is on only when this is positive, so the default -1 or a 0 leaves it off;
     * setLoopCount sets it.
     */
    protected int maxImpressions = -1;
    /**
     * Only -1 turns the lasting cap off; any other value, 0 included, is compared against
     * shownCount.
     */
    private int maxShowCount = -1;
    /**
     * Lifetime count that markShown saves to preferences; it is never read back here, and
     * setPrefValue seeds it.
     */
    private int shownCount = 0;
    /**
     * The length of the window in seconds, measured from firstShowTime; a value of zero or less
     * turns the time limit off.
     */
    protected int limitSeconds = -1;
    private boolean limitFlag = false;
    protected int impressionCount =0;
    /**
     * Zero means nothing has been shown in this cycle; markShown sets it to wall-clock
     * milliseconds on the first show only.
     */
    protected long firstShowTime = 0;
    protected String strategy = "";
    protected String adType = "";
    protected String extraInfo = "";
    private Context context;

    public AdObject(Context context, String strategy) {
        this.context = context;
        this.strategy = strategy;
    }

    public String getPlacement() {
        return placementName;
    }

    public void setLoopCount(int maxImpressions) {
        this.maxImpressions = maxImpressions;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    /**
     * Starts a new cycle by clearing the impression count and the time window; shownCount is kept,
     * so the lasting cap carries over.
     */
    public void refresh() {
        this.impressionCount = 0;
        this.firstShowTime = 0;
    }

    public void markShown() {
        this.impressionCount++;
        if (this.firstShowTime == 0) {
            firstShowTime = System.currentTimeMillis();
        }

        // The lasting counter only advances, and is only saved, for the matching strategy.
        if (StringDecoder.decode(new byte[]{},"").equals(strategy)) {
            this.shownCount++;
            // Saving under a key derived from adType gives each ad type its own stored count, so
            // setAdType must run before the first save.
            AppUtils.setInt(context, getPrefKey(), this.shownCount);
        }
    }

    /**
     * Clears the same two fields as refresh and leaves shownCount untouched.
     */
    public void resetState() {
        this.impressionCount =0;
        this.firstShowTime = 0;
    }

    public String getNetwork() {
        return network;
    }

    /**
     * The result is true if any limit holds. For example, with maxImpressions 3 and
     * impressionCount 3 it is limited; with impressionCount 2, limitSeconds 60 and a first show 61
     * s ago, the time limit makes it limited.
     */
    public boolean isLimited() {
        boolean limited = false;
        if (maxImpressions > 0 && impressionCount >= maxImpressions) {
            limited = true;
        }

        boolean timeLimit = false;

        // The time check runs only for a positive window; otherwise timeLimit stays false and is
        // logged as false.
        if (limitSeconds > 0) {
            timeLimit = isTimeLimitReached();
            if (timeLimit == true) {
                limited = timeLimit;
            }
        }

        boolean showLimit = isShowLimitReached();

        // The lasting cap can only turn a false result into true, never the reverse.
        if (limited == false && showLimit == true) {
            limited = showLimit;
        }

        // Only the matching strategy has a lasting counter, so only that branch logs shownCount
        // and maxShowCount.
        if (StringDecoder.decode(new byte[]{},"").equals(strategy)) {
            Log.v(TAG,StringDecoder.decode(new byte[]{},"") + adType + StringDecoder.decode(new byte[]{},"") + strategy +
                    StringDecoder.decode(new byte[]{},"") + limited + StringDecoder.decode(new byte[]{},"") + timeLimit+
                    StringDecoder.decode(new byte[]{},"") + impressionCount+
                    StringDecoder.decode(new byte[]{},"") + maxImpressions+
                    StringDecoder.decode(new byte[]{},"") + shownCount+
                    StringDecoder.decode(new byte[]{},"") + maxShowCount);
        }
        else {
            Log.v(TAG,StringDecoder.decode(new byte[]{},"") + adType + StringDecoder.decode(new byte[]{},"") + strategy +
                    StringDecoder.decode(new byte[]{},"") + limited + StringDecoder.decode(new byte[]{},"") + timeLimit+
                    StringDecoder.decode(new byte[]{},"") + impressionCount+
                    StringDecoder.decode(new byte[]{},"") + maxImpressions);
        }
        return limited;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getShownCount() {
        return shownCount;
    }


    /**
     * Elapsed time is cut down to whole seconds and must exceed limitSeconds strictly. With
     * limitSeconds 60, 60.9 s gives diff 60 and false, while 61 s gives true.
     */
    protected boolean isTimeLimitReached() {
        if (this.firstShowTime == 0) {
            return false;
        }
        else {
            long diff = (System.currentTimeMillis() - this.firstShowTime) / 1000;
            if (diff > limitSeconds) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    public void setCurrentAdId(String placementName) {
        this.placementName = placementName;
    }

    /**
     * A decoded prefix followed by adType.
     */
    public String getPrefKey() {
        return StringDecoder.decode(new byte[]{},"") + adType;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Returns the strategy string, the same value that setStrategy sets and the limit checks
     * compare.
     */
    public String getAdId() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    /**
     * With maxShowCount 5 and shownCount 5 this is true, but only for the matching strategy.
     */
    public boolean isShowLimitReached() {

        if (StringDecoder.decode(new byte[]{},"").equals(strategy) && this.shownCount >= this.maxShowCount && this.maxShowCount != -1) {
            return true;
        }

        return false;
    }

    /**
     * Seeds the in-memory count, for example from a stored value, without writing it back.
     */
    public void setPrefValue(int shownCount) {
        this.shownCount = shownCount;
    }

    public void updateNetwork(String network) {
        this.network = network;
    }

    /**
     * Uses maxImpressions - 1 as the threshold: with maxImpressions 3 it turns true at
     * impressionCount 2, one show before isLimited does. The time limit is not checked here.
     */
    public boolean needsRefresh() {
        boolean nearLimit = false;
        if (maxImpressions > 0 && impressionCount >= maxImpressions -1) {
            nearLimit = true;
        }

        boolean showLimit = isShowLimitReached();

        if (nearLimit == false && showLimit == true) {
            nearLimit = showLimit;
        }

        if (StringDecoder.decode(new byte[]{},"").equals(strategy)) {
            Log.v(TAG,  strategy + StringDecoder.decode(new byte[]{},"") + nearLimit +
                    StringDecoder.decode(new byte[]{},"") + impressionCount+
                    StringDecoder.decode(new byte[]{},"") + maxImpressions+
                    StringDecoder.decode(new byte[]{},"") + shownCount+
                    StringDecoder.decode(new byte[]{},"") + maxShowCount);
        }
        else {
            Log.v(TAG, strategy + StringDecoder.decode(new byte[]{},"") + nearLimit +
                    StringDecoder.decode(new byte[]{},"") + impressionCount+
                    StringDecoder.decode(new byte[]{},"") + maxImpressions);
        }
        return nearLimit;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public void setTimeLimit(int limit) {
        this.limitSeconds = limit;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    // The ad managers behind the wrappers load their own ads.
    public void load() {
    }

    private int width = -1;
    private int height = -1;
}
