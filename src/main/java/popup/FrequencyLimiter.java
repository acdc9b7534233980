/*
 * Decides whether a unit's ad may show, using an optional minimum interval and an optional maximum
 * show count. The count is persisted per unit through AppUtils under a key made of a prefix plus
 * unitId and is reloaded in the constructor, while the last-shown time lives only in memory.
 * recordShown updates both; canShow reports whether neither limit is hit.
 */
package popup;

import app.sysinfo.AppUtils;
import network.StringCodec;

import android.content.Context;
import android.util.Log;

/**
 * 广告展示频率限制工具类
 * 用于控制广告的展示频次，支持时间间隔和最大次数限制
 */
public class FrequencyLimiter {
    private final String TAG = StringCodec.decode(new byte[]{}, "");
    private static String KEY_PREFIX = StringCodec.decode(new byte[]{}, "");
    /**
     * Both limits start at -1, and a value of zero or below disables that check.
     */
    private long limitSeconds = -1;
    private int maxCount = -1;
    private Context context;
    /**
     * Starts at 0, so a new instance never hits the interval limit until recordShown runs.
     */
    private long lastShownTime = 0;
    private int shownCount = 0;
    private String unitId = "";

    /**
     * 构造函数，初始化广告计数
     * @param context 应用上下文
     * @param unitId 广告单元ID，用于区分不同广告
     */
    public FrequencyLimiter(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
        shownCount = AppUtils.getInt(context, buildKey(), 0);
    }

    /**
     * 构建存储key，使用unitId区分不同广告
     * @return 存储key
     */
    private String buildKey() {
        return KEY_PREFIX + unitId;
    }

    /** 保存广告展示次数 */
    private void saveCount() {
        AppUtils.setInt(context, buildKey(), shownCount);
    }

    /**
     * 判断是否触发频率限制
     * @return true表示已超过限制
     */
    private boolean isLimited() {
        long now = System.currentTimeMillis();
        boolean limitedByTime = false, limitedByCount = false;

        // Example: limitSeconds 30 with the last show 20 s ago gives 20000 <= 30000, so limited;
        // at exactly 30 s it is still limited.
        if (limitSeconds > 0 && (now - lastShownTime) <= limitSeconds * 1000) {
            limitedByTime = true;
        }

        // Example: maxCount 3 and a stored shownCount of 3 block further shows until resetCount.
        if (maxCount > 0 && shownCount >= maxCount) {
            limitedByCount = true;
        }

        boolean limited = limitedByTime || limitedByCount;
        Log.v(TAG, StringCodec.decode(new byte[]{}, "") + unitId + StringCodec.decode(new byte[]{}, "") + limited
                + StringCodec.decode(new byte[]{}, "") + (now - lastShownTime) + StringCodec.decode(new byte[]{}, "") + limitSeconds
                + StringCodec.decode(new byte[]{}, "") + shownCount + StringCodec.decode(new byte[]{}, "") + maxCount);
        return limited;
    }

    /** 记录广告展示行为，增加展示次数并保存 */
    public void recordShown() {
        shownCount++;
        lastShownTime = System.currentTimeMillis();
        saveCount();
    }

    /**
     * 判断当前广告是否允许展示
     * @return true表示可以展示
     */
    public boolean canShow() {
        return !isLimited();
    }

    /** 重置展示次数 */
    public void resetCount() {
        // Clears only the count; the last-shown time, and so the interval limit, is unchanged.
        shownCount = 0;
        saveCount();
    }

    /** 配置最大展示次数 */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /** 配置展示间隔时间（秒） */
    public void setLimitSeconds(int limitSeconds) {
        this.limitSeconds = limitSeconds;
    }
}
