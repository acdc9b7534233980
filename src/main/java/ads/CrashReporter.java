package ads;

import app.device.Tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;
import network.StringCodec;

/**
 * 简单的崩溃报告工具类
 * 封装Firebase Crashlytics，提供基本的崩溃报告功能
 */
public class CrashReporter {

    private static String TAG = StringCodec.decode(new byte[]{}, "");

    /**
     * 初始化崩溃报告器
     * @param application Application实例
     * @param channel 未使用
     */
    public static void init(Application application, String channel) {
        // 检查调试标志（结果未使用）
        PrefsUtil.isDebuggable(application);

        //初始化上下文
        AppContext.init(application);

        Tracker.initWithDefaultKey(application);

        // 写入初始值 0
        PrefsUtil.putInt(application, StringCodec.decode(new byte[]{}, ""), 0);
        Log.v(TAG, StringCodec.decode(new byte[]{}, ""));

        ConfigMap nodeMap = new ConfigMap();
        Tracker.trackMapEvent(StringCodec.decode(new byte[]{}, ""), nodeMap);

        // 设置用户ID
        setUserId(Tracker.getUid());
    }

    /**
     * 记录异常错误
     * @param context 上下文
     * @param throwable 异常对象
     */
    public static void recordThrowable(Context context, Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception e) {
        }
    }

    /**
     * 记录消息
     * @param context 上下文
     * @param message 消息内容
     */
    public static void recordMessage(Context context, String message) {
        try {
            FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
        } catch (Exception e) {
        }
    }

    /**
     * 记录错误（与上次上报的错误相同则跳过，否则写入Crashlytics）
     * @param errName 错误名称
     */
    public static void reportError(String errName) {
        try {
            String key = PrefsUtil.getVersionCode(AppContext.getContext()) + errName;
            int hash = key.hashCode(); //错误key哈希
            int lastHash = PrefsUtil.getInt(AppContext.getContext(), StringCodec.decode(new byte[]{}, ""), 0);
            if (lastHash != hash) {
                recordMessage(AppContext.getContext(), errName);
                PrefsUtil.putInt(AppContext.getContext(), StringCodec.decode(new byte[]{}, ""), hash);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置用户ID
     * @param userId 用户ID
     */
    public static void setUserId(String userId) {
        try {
            if (!TextUtils.isEmpty(userId)) {
                FirebaseCrashlytics.getInstance().setUserId(userId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 简单事件（空实现）
     * @param context 上下文
     * @param event 事件名称
     */
    public static void trackEvent(Context context, String event) {
    }

    /**
     * 带参数的事件（空实现）
     * @param context 上下文
     * @param event 事件名称
     * @param params 参数映射
     */
    public static void trackParams(Context context, String event, Map<String, String> params) {
    }

    /**
     * 带参数和整数值的事件（空实现）
     * @param context 上下文
     * @param event 事件名称
     * @param params 参数映射
     * @param i 未使用
     */
    public static void trackParamsWithCount(Context context, String event, Map<String, String> params, int i) {
    }

    /**
     * 带单个值的事件（空实现）
     * @param context 上下文
     * @param event 事件名称
     * @param value 值
     */
    public static void trackValue(Context context, String event, String value) {
    }

    /**
     * onPause 回调（空实现）
     * @param activity Activity实例
     */
    public static void onPause(Activity activity) {
    }

    /**
     * onResume 回调（空实现）
     * @param activity Activity实例
     */
    public static void onResume(Activity activity) {
    }
}
